/*
 * Builds the hint arrow as a square-based pyramid: four slanted sides of one triangle each and a
 * base of two, six triangles over five corners.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder hint arrow: a pyramid along +z (loaded with scaleToFit, so
 * 30000 is one unit).
 */
public class help_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 30000F;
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
            // The base is a 9000-wide square at z = 0 and the apex is at z = 30000, so the tip
            // sits one full containersScale above the base centre.
            val = new short[] {
                    -4500,-4500,0,4500,-4500,0,4500,4500,0,
                    -4500,4500,0,0,0,30000
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Each side direction leans upward with a z part of 3, and the last one, (0,0,-10),
            // serves both base triangles.
            val = new short[] {0,-10,3,10,0,3,0,10,3,-10,0,3,0,0,-10};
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
                    0,1,4,0,0,0,0,1,2,1,2,4,1,1,1,0,1,2,2,3,4,2,2,2,0,1,2,
                    3,0,4,3,3,3,0,1,2,0,3,2,4,4,4,0,1,2,2,1,0,4,4,4,2,3,0
            };
        }
    }
}
