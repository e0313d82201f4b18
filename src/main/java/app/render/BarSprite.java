package app.render;

class BarSprite extends Widget {
    final ExitScreen owner;

    BarSprite(ExitScreen owner){
        super(owner.host.display, null);
        this.owner = owner;
        node.texture = null;
        node.color = new float[]{1,1,1,1};

        secondNode = null;
        textNode = null;
    }

    @Override
    public void onClick() {
        // Does nothing until the promo image has a texture.
        if(owner.promoImage.texture == null)
            return;
        owner.openStore();
    }

    @Override
    public void layout() {
        if(node.texture == null)
            node .texture = owner.host.background;
        // Layout waits for the promo image's texture, because the bar is sized from that image.
        if(owner.promoImage.texture == null)
            return;
        width = owner.promoImage.width;
        // The bar runs from the promo name's lower edge up to 0.6 of the promo image's height
        // above its y. For example, v=0.2, image y=0.5 and height 0.2 give height 0.42 and y 0.41.
        float v = (owner.promoName.y - owner.promoName.height * 0.5f);
        height = (owner.promoImage.y + owner.promoImage.height * 0.6f) - v;
        x = 0.5f;
        y = v + height / 2.0f;
        super.layout();
    }
}
