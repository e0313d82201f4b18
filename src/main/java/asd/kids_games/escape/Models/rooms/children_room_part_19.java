/*
 * Describes a thin slab spanning x 29104 to 31886, y -10700 to 8346 and z 8988 to 9630. It uses
 * eight corners, three normals, four texture pairs and six triangles for its -x side, top and
 * bottom. createArrays fills the inherited lists and then calls ModelLoader's version.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the window sill under the window (wall zone).
 */
public class children_room_part_19 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 107F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            // The larger x, 31886, equals the +x wall plane in children_room_part_7, which uses
            // the same containersScale of 107.
            val = new short[] {
                    29104,-10700,8988,31886,-10700,8988,29104,8346,8988,
                    31886,8346,8988,29104,-10700,9630,31886,-10700,9630,
                    29104,8346,9630,31886,8346,9630
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {-10,0,0,0,0,10,0,0,-10};
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            type = 2;
            val = new short[] {0,0,0,512,512,512,512,0};
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            val = new short[] {
                    6,2,0,0,0,0,0,1,2,0,4,6,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0,3,1,0,2,2,2,0,1,2,0,2,3,2,2,2,2,3,0
            };
        }
    }
}
