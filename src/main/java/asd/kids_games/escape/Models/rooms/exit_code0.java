/*
 * Builds one flat four-cornered piece by filling the inherited container lists. Three vertex
 * parts, tagged type 0, 1 and 2, and one triangle part are added first, and the base createArrays
 * is called last so it sees them all.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class exit_code0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 121F;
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
            // All four corners share the third value 7555, so they lie in one plane.
            val = new short[] {
                    -29952, 20699, 7555,    // 0
                    -29947, 19536, 7555,    // 1
                    -29642, 19555, 7555,    // 2
                    -29648, 20718, 7555     // 3
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            super();
            type = 1;
            // Only the third slot is nonzero, the slot Part0 holds constant.
            val = new short[] {
                    0, 0, 0xa
            };
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            super();
            type = 2;
            // Pairs use only 0 and 0x200, which is 512, the textureScale set above.
            val = new short[] {
                    0, 0x200,           // 0
                    0x200, 0x200,       // 1
                    0x200, 0,           // 2
                    0, 0                // 3
            };
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            super();
            // In runs of nine, the outer threes use corners 0-1-2 and then 2-3-0, sharing 0 and 2.
            // The middle threes are 0, Part1's single entry.
            val = new short[] {
                    0, 1, 2,        0, 0, 0,
                    0, 1, 2,        2, 3, 0,
                    0, 0, 0,        2, 3, 0
            };
        }
    }
}
