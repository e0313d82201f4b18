/*
 * Builds the cookie on the table as a thin box with only its -y side and top drawn, two triangles
 * each.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the cookie on the table (bookshelf zone).
 */
public class pechenka_na_stole_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 155F;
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
            // It is 1550 square, 10 × 155, in x and y, but only 388 thick, from z = 8990 to 9378;
            // 9378 is not a multiple of 155, and 388 is about 2.5 × 155.
            val = new short[] {
                    30380,23405,8990,31930,23405,8990,30380,24955,8990,
                    31930,24955,8990,30380,23405,9378,31930,23405,9378,
                    30380,24955,9378,31930,24955,9378
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // -y then +z: index 0 serves corners 0, 1, 4, 5 on the y = 23405 side and index 1 the
            // top.
            val = new short[] {0,-10,0,0,0,10};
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
                    4,0,1,0,0,0,0,1,2,1,5,4,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0
            };
        }
    }
}
