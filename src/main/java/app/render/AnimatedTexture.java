/*
 * Renders a start texture on a plane, with the end texture passed as an extra shader texture, into
 * an off-screen texture that is drawn once. Its single layer is built lazily in getTextureId.
 */
package app.render;

import java.util.ArrayList;

public class AnimatedTexture extends TextureManager.LayeredTexture {
    final TextureManager owner;
    TextureManager.Texture startTexture;
    TextureManager.Texture endTexture;

    public AnimatedTexture(TextureManager manager, RenderPass state,int minFilter, int magFilter
            , int wrapS, int wrapT, TextureManager.Texture start, TextureManager.Texture end) {
        manager.super( new ArrayList<SceneNode>(), state, new float[]{0,0,0,0}, minFilter, magFilter, wrapS, wrapT, 16, 16, null);
        owner = manager;
        this.useDepthBuffer = false;
        this.updateMode = TextureManager.UpdateMode.once;
        this.startTexture = start;
        this.endTexture = end;
    }

    @Override
    public Integer getTextureId(){
        if ( this.textureId == null ) {
            // Until both sources have ids, this returns null without reaching the base class, so
            // no render target is made from the empty layer list.
            if( ( startTexture.getTextureId() == null)||(endTexture.getTextureId()==null)) {
                return null;
            }
            // Stops a second node from being added on later calls while the render is still
            // pending.
            if (layers.isEmpty()){
                SceneNode n = new SceneNode( GameApp.getMainGame().getGameView().renderer.planeFigure, 0 , startTexture,
                        0,0,0,2, -2, 2,
                        0,0,0 );
                TextureManager.Texture[] extra ={endTexture};
                n.setExtra(ShaderType.ExtraTextures, extra);
                layers.add(n);
                for( SceneNode element : layers) {
                    element.model.showBackFaces = true;
                }
                // Set before the base call creates the render target, replacing the 16x16
                // placeholder.
                width = startTexture.width;
                height = startTexture.height;
            }

        }

        return super.getTextureId();
    }
}
