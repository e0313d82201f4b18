package app.render;

public abstract class ListedWidget extends Widget {
    final GameScreen owner;
    float spacingRatio = 0.15f;

    ListedWidget(GameScreen owner, GameRenderer renderer, TextureManager.Texture texture) {
        super(renderer, texture);
        this.owner = owner;
        // Registration order in owner.items fixes the vertical stacking order.
        owner.items.add(this);
    }

    void onPointer(float x, float y) {
    }

    @Override
    public void layout() {
        this.height = owner.panel.height * spacingRatio;
        // Example: panel y 0.5, height 1.0, spacing 0.15 gives 0.05 + 0.075 = 0.125 for the
        // first item, 0.275 for the second.
        this.y = owner.panel.y - (0.45f * owner.panel.height);
        this.y += this.height / 2.0f;
        // Stack below every item registered before this one
        for (ListedWidget widget : owner.items) {
            if (widget == this) {
                break;
            }
            // Uses each earlier item's current height, so earlier items should be laid out first.
            this.y += widget.height;
        }
        super.layout();
    }
}
