/*
 * Base for a shader attribute named role plus index, e.g. role "a" with index 2 gives "a2", with
 * its GLSL declaration line ready.
 */
package app.render;

import android.opengl.GLES20;

abstract class Attribute implements UniformApplier {
    final ShaderProgram owner;

    int location;

    DataType type;
    String name;
    int index;
    String declaration;


    Attribute(ShaderProgram program, DataType type, String role, int index) {
        this.owner = program;
        this.location = -1;
        this.type = type;
        this.name = role + index;
        this.index = index;
        this.declaration = "\nattribute " + this.type+" " + name + ";";
    }


    /**
     * Location stays -1 until this looks the name up in the owning program.
     */
    void bindLocation() {
        location = GLES20.glGetAttribLocation(owner.programId, name);
    }


}
