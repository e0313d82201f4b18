/*
 * Builds the lock plate as a thin box mesh. At containersScale 181 it spans x -58..-44, y
 * -176..-175, z 3..15. Its back at y -176 meets the +y side of sunduk_0 (-27456 / 156 = -176).
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the lock plate on the chest front (lid zone).
 */
public class sunduk_zamok_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 181F;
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
            val = new short[] {
                    -10498,-31856,543,-7964,-31856,543,-10498,-31675,543,
                    -7964,-31675,543,-10498,-31856,2715,-7964,-31856,2715,
                    -10498,-31675,2715,-7964,-31675,2715
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // The directions are +y and +z. Only the front (corners 2, 3, 6, 7) and the top
            // (corners 4 to 7) get triangles.
            val = new short[] {0,10,0,0,0,10};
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
            // The front triangles use direction 0, and the top ones use direction 1.
            val = new short[] {
                    7,3,2,0,0,0,0,1,2,2,6,7,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0
            };
        }
    }
}
