/*
 * Builds a second model in the same layout as book_animated_0: two scales, three containers tagged
 * type 0 to 2, one triangle container, then the base createArrays.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the bed head against the +y wall.
 */
public class children_room_part_11 extends ModelLoader {

    @Override
    public void createArrays() {
        // A smaller containersScale than the book model's 200.
        containersScale = 120F;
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
                    -31800,22080,1440,-19200,22080,1440,-31800,22800,1440,
                    -19200,22800,1440,-31800,22080,12000,-19200,22080,12000,
                    -31800,22800,12000,-19200,22800,12000
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // The book's type-1 values, except the first, which is 10 instead of -10.
            val = new short[] {10,0,0,0,-10,0,0,0,10};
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
            // Differs from the book's list in six values only: the first three and the tenth to
            // twelfth.
            val = new short[] {
                    5,1,3,0,0,0,0,1,2,3,7,5,0,0,0,2,3,0,4,0,1,1,1,1,0,1,2,
                    1,5,4,1,1,1,2,3,0,6,4,5,2,2,2,0,1,2,5,7,6,2,2,2,2,3,0
            };
        }
    }
}
