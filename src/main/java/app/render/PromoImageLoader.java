/*
 * Loads the promo bitmap for the owner's appToPromote. It first picks a power-of-two size from the
 * shorter screen side. The result is stored in owner.image, and promoLabel is set when a bitmap
 * was produced.
 */
package app.render;

import android.graphics.Bitmap;

/**
 * Loads the promo image.
 */
class PromoImageLoader implements Runnable {

	final PromoLoader owner;
	
	PromoImageLoader(PromoLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.appToPromote == null) {
			Log2.warn("AD Control", "no app to promoute :(");
			return;
		}

		int size = Math.min(
				GameApp.getMainGame().getGameView().renderer
						.getScreenWidth(),
				GameApp.getMainGame().getGameView().renderer
						.getScreenHeight());

		// Screens under 128 px get 512; otherwise the size is two thirds of the shorter side,
		// capped at 512.
		if (size < 128)
			owner.imageSize = 512;
		else
			owner.imageSize = Math.min(size * 2 / 3, 512); 
		
		// Keeps the largest power of two from 8 to 512 that does not exceed imageSize. For
		// example, 600 px gives 400 and then 256. Values below 8 stay at 1.
		int powerOfTwo = 1;
		// Rounds the size down to a power of two, at most 512
		for (int i = 3; i < 10; i++)
			if (owner.imageSize < (int) Math.round(Math.pow(2, i)))
				break;
			else
				powerOfTwo = (int) Math.round(Math.pow(2, i));
		owner.imageSize = powerOfTwo;
		Log2.warn("AD Control", "start read appToPromouteFile "
				+ owner.appToPromote + "  adImageSize=" + owner.imageSize );
		// Swaps in the new bitmap while holding owner.lock and recycles the old one only after the
		// replacement.
		if(owner.image !=null) { synchronized (owner.lock) {
			Bitmap oldImage = owner.image;
			owner.image = GameApp
					.getMainGame().resources.loadScaledBitmap( GameApp.getAppContext(),owner.appToPromote + ".jpg",owner.imageSize,owner.imageSize);
			oldImage.recycle();
		}} else owner.image=GameApp
				.getMainGame().resources.loadScaledBitmap( GameApp.getAppContext(),owner.appToPromote + ".jpg",owner.imageSize,owner.imageSize);
		if(owner.image!=null) 
		owner.promoLabel = owner.appToPromote;
		
	}

}
