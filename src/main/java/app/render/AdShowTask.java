/*
 * Runs as a task that shows at most one ad: it walks the owner's unitIds in list order, looks each
 * id up in the owner's units map and shows the first unit marked ready. Units that are missing or
 * not ready are logged and skipped.
 */
package app.render;

/**
 * Shows the first ready ad unit.
 */
class AdShowTask implements Runnable {

	final AdControl owner;
	
	AdShowTask(AdControl owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			for (int i = 0; i < owner.unitIds.size(); i++) {		
				AdUnit unit = owner.units.get(owner.unitIds.get(i));
				if(unit !=null && unit.ready){
					Log2.debug("AD Control", "show ads:" + unit.name);
					boolean result = unit.show();
					GameApp.getMainGame().getErrorHandler().logWithTag("AD Control", unit.name);
					// The show time is recorded even when show() returns false, and then the touch
					// controller is sent back to its default state.
					owner.lastShownTime = System.currentTimeMillis();
					if (!result) {
						Log2.debug("AD Control", "ad return false");
						GameApp.getMainGame().getGameView().renderer.touchController
								.setNextState(GameApp.getMainGame().getGameView().renderer.touchController.defaultState);
					}
					// Stops after the first ready unit, so later ready units are not shown in this
					// run.
					return;
				}
				else Log2.debug("AD Control", "ad:" + (unit == null ? i+"==null" : unit.name + " not ready"));
			}
		} catch (Exception | Error exception) {
			GameApp.getMainGame().getErrorHandler().logException(exception);
		}
	}

}
