package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the board nailed across the dresser drawer (chest zone). It is the board of
 * doska_8 (its first 8 points, 5 normals, 12 pairs and 10 records, in the same order) moved
 * 2086, -12454 shorts, so the last frame blends into doska_8 corner by corner.
 */
public class doska_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 149F;
        textureScale = 522.502F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            val = new short[] {
                    31068,-23977,6307,31068,-24151,6307,27163,-24151,8808,
                    27163,-23977,8808,31792,-23977,7436,27887,-23977,9938,
                    27887,-24151,9938,31792,-24151,7436
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {-2,0,-4,2,0,4,4,0,-2,0,5,0,-4,0,2};
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            type = 2;
            val = new short[] {
                    510,167,501,158,23,161,13,170,
                    511,13,15,16,24,25,501,22,
                    7,164,509,154,506,9,4,19
            };
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            val = new short[] {
                    0,1,2,0,0,0,0,1,2,2,3,0,0,0,0,2,3,0,4,5,6,1,1,1,4,5,6,
                    6,7,4,1,1,1,6,7,4,4,7,1,2,2,2,4,7,1,1,0,4,2,2,2,1,0,4,
                    5,4,0,3,3,3,8,9,10,0,3,5,3,3,3,10,11,8,6,5,3,4,4,4,6,5,3,
                    3,2,6,4,4,4,3,2,6
            };
        }
    }
}
