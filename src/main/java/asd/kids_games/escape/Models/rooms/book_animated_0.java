/*
 * Builds a model from fixed short arrays: createArrays sets both scales, adds three vertex
 * containers tagged type 0, 1 and 2 and one triangle container, then calls the base createArrays.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the book on the table (book zone).
 */
public class book_animated_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 200F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        // Comes last, once both scales and all four containers are in place.
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            // Twenty-four values, the largest vertex container here.
            val = new short[] {
                    27800,28200,11600,31000,28200,11600,27800,30600,11600,
                    31000,30600,11600,27800,28200,12800,31000,28200,12800,
                    27800,30600,12800,31000,30600,12800
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {-10,0,0,0,-10,0,0,0,10};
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
            // Fifty-four values in two rows of twenty-seven.
            val = new short[] {
                    6,2,0,0,0,0,0,1,2,0,4,6,0,0,0,2,3,0,4,0,1,1,1,1,0,1,2,
                    1,5,4,1,1,1,2,3,0,6,4,5,2,2,2,0,1,2,5,7,6,2,2,2,2,3,0
            };
        }
    }
}
