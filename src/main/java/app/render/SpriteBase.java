/*
 * An abstract BaseSprite whose constructor always passes null to the superclass.
 */
package app.render;

abstract class SpriteBase extends BaseSprite {
	protected SpriteBase() {
		super(null);
	}
}
