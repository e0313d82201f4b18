/*
 * Builds the code card as one flat quad at z = 12860 with a single upward direction (0,0,10),
 * split into two triangles.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the code card on the book, facing up.
 */
public class kod_in_book0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 200F;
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
            // The card spans 28600 to 30200 in x and 28800 to 30000 in y, 8 by 6 times 200, while
            // 12860 itself is not a multiple of 200.
            val = new short[] {
                    28600,30000,12860,28600,28800,12860,30200,28800,12860,
                    30200,30000,12860
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {0,0,10};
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
            // Both triangles share corners 0 and 2, so the split runs from (28600, 30000) to
            // (30200, 28800).
            val = new short[] {
                    0,1,2,0,0,0,0,1,2,2,3,0,0,0,0,2,3,0
            };
        }
    }
}
