package app.render;

abstract class BaseSprite {
    final ShaderProgram parent;
    public String label;
    SpriteModel owner;

    BaseSprite(ShaderProgram sp) {
        // owner and label are left unset here.
        this.parent = sp;
    }
}
