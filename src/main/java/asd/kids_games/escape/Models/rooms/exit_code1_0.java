/*
 * Describes a single four-cornered face for the loader. createArrays registers three vertex parts,
 * told apart by type 0, 1 and 2, and one triangle part, then hands off to the base createArrays
 * once the lists are complete.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class exit_code1_0 extends ModelLoader {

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
            // The third value stays 4816 at every corner, so the face is planar. Each value must
            // fit a short, whose top is 32767.
            val = new short[] {
                    29986, 28599, 4816,     // 0
                    28696, 27681, 4816,     // 1
                    28190, 28391, 4816,     // 2
                    29481, 29309, 4816      // 3
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            super();
            type = 1;
            // Only the third slot is set, matching the axis Part0 holds fixed.
            val = new short[] {
                    0, 0, -9
            };
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            super();
            type = 2;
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
            // Read nine at a time, corners run 0-1-2 and then 2-3-0. The middle three of each run
            // are 0, the one Part1 entry.
            val = new short[] {
                    0, 1, 2,        0, 0, 0,
                    0, 1, 2,        2, 3, 0,
                    0, 0, 0,        2, 3, 0
            };
        }
    }
}
