/*
 * Defines one rectangle whose corners all share their second coordinate. createArrays adds three
 * vertex parts typed 0, 1 and 2 and a triangle part, calling the base createArrays last so the
 * lists are full.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class exit_code30 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 125F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        super.createArrays();
    }

    class Part0 extends VertexContainer {

        public Part0() {
            super();
            type = 0;
            // Corners span 27486 to 29986 in the first value and 10047 to 11297 in the third, 2500
            // by 1250, with the second fixed at -26331.
            val = new short[] {
                    29986, -26331, 11297,   // 0
                    29986, -26331, 10047,   // 1
                    27486, -26331, 11297,   // 2
                    27486, -26331, 10047    // 3
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            super();
            type = 1;
            // Here the set slot is the second, the one Part0 keeps fixed.
            val = new short[] {
                    0, 0xa, 0
            };
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            super();
            type = 2;
            val = new short[] {
                    0, 0,               // 0
                    0, 0x200,           // 1
                    0x200, 0,           // 2
                    0x200, 0x200        // 3
            };
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            super();
            // The second run lists 3-2-1 rather than 2-3-0, and both triangles share corners 1 and
            // 2.
            val = new short[] {
                    0, 1, 2,        0, 0, 0,
                    0, 1, 2,        3, 2, 1,
                    0, 0, 0,        3, 2, 1
            };
        }
    }
}
