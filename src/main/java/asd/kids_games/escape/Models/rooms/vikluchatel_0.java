/*
 * Supplies fixed mesh data for one room model, found by class name when ModelLoader.load is given
 * the "rooms" folder and this name: createArrays sets both scales, adds vertex containers of type
 * 0, 1 and 2 and one triangle container, then calls ModelLoader.createArrays.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the light switch beside the exit door (exit door zone).
 */
public class vikluchatel_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 169F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        // Called last so the base class receives all three parts and the triangles together.
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            val = new short[] {
                    -5070,31603,16900,-4056,31603,16900,-5070,31941,16900,
                    -4056,31941,16900,-5070,31603,19266,-4056,31603,19266,
                    -5070,31941,19266,-4056,31941,19266
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Three values, the same count as zerkalo_0's type-1 part.
            val = new short[] {0,-10,0};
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
                    4,0,1,0,0,0,0,1,2,1,5,4,0,0,0,2,3,0
            };
        }
    }
}
