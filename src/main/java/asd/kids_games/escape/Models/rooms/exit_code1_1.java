/*
 * Fills the inherited lists with one flat quad. Types 0, 1 and 2 mark three vertex parts and a
 * triangle part follows, with super.createArrays invoked only after all four are added.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class exit_code1_1 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 197F;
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
            // Every corner keeps 4816 as its third value, and the largest value, 29986, is still
            // below the 32767 limit of a short.
            val = new short[] {
                    29986, 24667, 4816,     // 0
                    28696, 23749, 4816,     // 1
                    28190, 24460, 4816,     // 2
                    29481, 25378, 4816      // 3
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            super();
            type = 1;
            // The single triple is nonzero only in the slot where Part0 stays constant.
            val = new short[] {
                    0, 0, -10
            };
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            super();
            type = 2;
            // Corner pairs are 0 or 0x200, equal to the 512 given as textureScale.
            val = new short[] {
                    0x200, 0x200,           // 0
                    0, 0x200,               // 1
                    0, 0,                   // 2
                    0x200, 0                // 3
            };
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            super();
            // Each nine-value run lists corners 0-1-2 or 2-3-0 twice, around three zeros, since
            // Part1 has only one triple.
            val = new short[] {
                    0, 1, 2,        0, 0, 0,
                    0, 1, 2,        2, 3, 0,
                    0, 0, 0,        2, 3, 0
            };
        }
    }
}
