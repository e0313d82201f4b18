package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: dial 0 of the chest lock, facing +y. It shows a tenth of the letter strip
 * (v 0 to 51 of textureScale 510); frame 1 is one whole strip further.
 */
public class sunduk_zamok_dig0_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 183F;
        textureScale = 510F;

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
                    -8290,-31988,1922,-8290,-31988,1372,-8729,-31988,1372,
                    -8729,-31988,1922
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {0,10,0};
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            type = 2;
            val = new short[] {0,0,0,51,510,51,510,0};
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            val = new short[] {
                    0,1,2,0,0,0,0,1,2,2,3,0,0,0,0,2,3,0
            };
        }
    }
}
