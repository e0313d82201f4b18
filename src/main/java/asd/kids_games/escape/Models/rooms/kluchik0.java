/*
 * Builds the small key as a box of which only the -x side and the top are drawn, two triangles
 * each.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the small key on the window sill (wall zone).
 */
public class kluchik0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 111F;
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
            // It is 666 by 1332 by 278: 6 and 12 times 111 in x and y, while the top at 10268 is
            // not a multiple of 111 and leaves the key about 2.5 times 111 thick.
            val = new short[] {
                    31191,-5106,9990,31857,-5106,9990,31191,-3774,9990,
                    31857,-3774,9990,31191,-5106,10268,31857,-5106,10268,
                    31191,-3774,10268,31857,-3774,10268
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {-10,0,0,0,0,10};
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
            // The -x side uses corners 0, 2, 4, 6, all at x = 31191, with direction 0; corners 4
            // to 7 make the top with direction 1.
            val = new short[] {
                    6,2,0,0,0,0,0,1,2,0,4,6,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0
            };
        }
    }
}
