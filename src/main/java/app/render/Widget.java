package app.render;

import android.graphics.Color;

/**
 * A screen control: three quads drawn in 2D over the scene. The box is a centre and a size in
 * fractions of the screen, with y measured from the top, as touches are.
 */
public abstract class Widget {
    public GameRenderer renderer;
    public SceneNode node;
    public SceneNode secondNode;
    public SceneNode textNode;
    public float x, y, width, height;
    public float textWidth;
    public float[] scale = new float[]{0.8f, 0.8f};
    public float[] color = new float[]{1f, 1f, 1f, 1f};
    public boolean pressed;

    /**
     * node and secondNode carry the renderer's button skin; the texture goes to textNode.
     */
    public Widget(GameRenderer renderer, TextureManager.Texture texture) {
        this.renderer = renderer;
        node = new SceneNode(renderer.planeFigure, 0, renderer.buttonTexture, new float[16]);
        secondNode = new SceneNode(renderer.planeFigure, 0, renderer.overlayTexture, new float[16]);
        textNode = new SceneNode(renderer.planeFigure, 0, texture, new float[16]);
        node.color = color;
    }

    public abstract void onClick();

    public void layout() {
        applyBox();
    }

    /**
     * The box is applied again, so geometry changed since layout shows in this frame.
     */
    public void draw() {
        applyBox();
        drawNode(node);
        drawNode(secondNode);
        drawNode(textNode);
    }

    private void drawNode(SceneNode n) {
        if (n != null && n.texture != null) {
            renderer.drawSprite(n);
        }
    }

    /**
     * Maps the unit quad to clip space: x 0..1 goes to -1..1 and y 0..1 (from the top) to 1..-1.
     * textNode is scaled by scale and, when textWidth is known, narrowed on one axis so that its
     * pixel aspect is textWidth.
     */
    private void applyBox() {
        float cx = 2 * x - 1;
        float cy = 1 - 2 * y;
        if (node != null) {
            node.setTransform(cx, cy, 0, 2 * width, 2 * height, 1, 0, 0, 0);
        }
        if (secondNode != null) {
            secondNode.setTransform(cx, cy, 0, 2 * width, 2 * height, 1, 0, 0, 0);
        }
        if (textNode != null) {
            float w = width * scale[0];
            float h = height * scale[1];
            int screenWidth = renderer.getScreenWidth();
            int screenHeight = renderer.getScreenHeight();
            if (textWidth > 0 && screenWidth > 0 && screenHeight > 0) {
                float pixelW = w * screenWidth;
                float pixelH = h * screenHeight;
                if (pixelW > pixelH * textWidth) {
                    w = pixelH * textWidth / screenWidth;
                } else {
                    h = pixelW / textWidth / screenHeight;
                }
            }
            textNode.setTransform(cx, cy, 0, 2 * w, 2 * h, 1, 0, 0, 0);
        }
    }

    /**
     * Gives textNode the text at twice the font size, once.
     */
    void setText(String text) {
        if (textNode.texture == null) {
            float[] ratio = {0};
            textNode.texture = GameApp.getMainGame().textureManager.new TextFont(text, renderer.fontSize * 2, Color.WHITE, ratio, renderer.fontSize * 2);
            textWidth = ratio[0];
        }
    }

    public boolean contains(float px, float py) {
        return Math.abs(px - x) <= width / 2 && Math.abs(py - y) <= height / 2;
    }

    /**
     * A pressed widget shows its skin darker.
     */
    public void setPressed(boolean pressed) {
        if (pressed != this.pressed) {
            float f = pressed ? 0.75f : 1 / 0.75f;
            for (int i = 0; i < 3; i++) {
                color[i] *= f;
            }
        }
        this.pressed = pressed;
    }
}
