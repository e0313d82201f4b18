/*
 * Supplies fixed mesh data for one room model: createArrays sets both scales, adds vertex
 * containers tagged type 0, 1 and 2 plus one triangle container, then calls
 * ModelLoader.createArrays. Like the other models here, it uses the same eight-value type-2 part
 * and differs only in its scale, its type-0 values and its triangle list.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the toy robot on the dresser (chest zone).
 */
public class walle_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 158F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        // Must follow the adds, or the base class would see empty lists.
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            val = new short[] {
                    24490,-31916,12324,27018,-31916,12324,24490,-29704,12324,
                    27018,-29704,12324,24490,-31916,15484,27018,-31916,15484,
                    24490,-29704,15484,27018,-29704,15484
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Nine values, where the two drawer models use fifteen.
            val = new short[] {10,0,0,0,10,0,0,0,10};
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
                    5,1,3,0,0,0,0,1,2,3,7,5,0,0,0,2,3,0,7,3,2,1,1,1,0,1,2,
                    2,6,7,1,1,1,2,3,0,6,4,5,2,2,2,0,1,2,5,7,6,2,2,2,2,3,0
            };
        }
    }
}
