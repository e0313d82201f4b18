package app.render;

abstract class BaseSprite {
    final ShaderProgram parent;
    public String name;
    DataType type;

    BaseSprite(ShaderProgram sp) {
        // name and type are left unset here.
        this.parent = sp;
    }
}
