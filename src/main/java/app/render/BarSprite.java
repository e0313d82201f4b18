package app.render;

class BarSprite extends Widget {
    final ExitScreen owner;

    BarSprite(ExitScreen owner1){
        super(owner1.host.display, null);
        owner = owner1;
        node.texture = null;
        node.color = new float[]{1,1,1,1};

        secondNode = null;
        textNode = null;
    }

    @Override
    public void onClick() {
        // Does nothing until the exit button has a texture.
        if(owner.exitButton.texture == null)
            return;
        owner.openStore();
    }

    @Override
    public void layout() {
        if(node.texture == null)
            node .texture = owner.host.projection;
        // Layout waits for the exit button's texture, because the bar is sized from that button.
        if(owner.exitButton.texture == null)
            return;
        width = owner.exitButton.width;
        // The bar runs from the close button's lower edge up to 0.6 of the exit button's height
        // above its y. For example, v=0.2, exit y=0.5 and height 0.2 give height 0.42 and y 0.41.
        float v = (owner.closeButton.y - owner.closeButton.height * 0.5f);
        height = (owner.exitButton.y + owner.exitButton.height * 0.6f) - v;
        x = 0.5f;
        y = v + height / 2.0f;
        super.layout();
    }
}
