/*
 * Builds the card as one flat quad at z 0.6 (120 / 200), spanning x -12..12 and y -48..-32, a 24
 * by 16 rectangle just above z 0.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the letter card on the rug, outside every zone, facing up.
 */
public class sunduk_kode3_0 extends ModelLoader {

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
            // The corners run around the rectangle: y -32, -48, -48, -32 with x -12, -12, 12, 12.
            val = new short[] {
                    -2400,-6400,120,-2400,-9600,120,2400,-9600,120,
                    2400,-6400,120
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // A single +z direction serves both triangles.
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
            // Corner n takes texture corner n, and 512 over a textureScale of 512 covers the whole
            // texture once.
            val = new short[] {
                    0,1,2,0,0,0,0,1,2,2,3,0,0,0,0,2,3,0
            };
        }
    }
}
