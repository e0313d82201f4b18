/*
 * Runs the rate panel of a MenuFragment on each frame. It rebuilds the rate list when the scene's
 * rooms object changes, eases targetValue toward baseLevel, relays out every widget when the value
 * moves, and then draws the seven widgets in a fixed order. refresh lays out the frame first,
 * because the scroll bar reads the frame's box.
 */
package app.render;

class RateController {

    final MenuFragment scene;
    float currentValue;
    float targetValue;
    float step;
    int baseLevel;
    RateFrameWidget frame;
    ScrollBarWidget scrollBar;
    RateTitleWidget title;
    RateInfoWidget info;
    RateListGroup loadedRates;
    RateFooterWidget footer;
    RateButtonRow toggleButton;

    RateController(MenuFragment scene) {
        this.scene = scene;
        // currentValue starts at a different value from targetValue, so the first update always
        // calls refresh and lays the widgets out.
        this.currentValue = 2.0F;
        this.targetValue = 1.0F;
        this.step = 0.1F;
        this.baseLevel = 1;
        this.frame = new RateFrameWidget(this);
        this.scrollBar = new ScrollBarWidget(this);
        this.title = new RateTitleWidget(this);
        this.info = new RateInfoWidget(this);
        this.loadedRates = new RateListGroup(this);
        this.footer = new RateFooterWidget(this);
        this.toggleButton = new RateButtonRow(this);
    }

    void update() {
        // The comparison is by reference, so replacing the scene's rooms object with any new
        // instance rebuilds the list, even if its contents are equal.
        if (this.loadedRates != null && this.scene.rooms != this.loadedRates.rates) {
            Log2.debug("TMP", "levelRates!=loadedLevelRates " + this.scene.rooms + "  " + this.loadedRates.rates);
            this.loadedRates = null;
        }

        if (this.loadedRates == null) {
            this.loadedRates = new RateListGroup(this);
            this.loadedRates.layout();
        }

        // targetValue moves toward baseLevel by one step per update and snaps to it once closer
        // than a step: starting at 1.0 with baseLevel 3, it goes 1.1, 1.2 and so on until it lands
        // on 3.
        if (Math.abs(this.targetValue - this.baseLevel) < this.step) {
            this.targetValue = this.baseLevel;
        } else {
            this.targetValue = this.baseLevel > this.targetValue ? this.targetValue + this.step : this.targetValue - this.step;
        }

        if (this.currentValue != this.targetValue) {
            this.currentValue = this.targetValue;
            this.refresh();
        }

        // The draw order sets the layering, with the frame drawn first and the toggle button drawn
        // last.
        this.frame.draw();
        this.scrollBar.draw();
        this.title.draw();
        this.info.draw();
        this.loadedRates.draw();
        this.footer.draw();
        this.toggleButton.draw();
    }

    void refresh() {
        // frame goes first because ScrollBarWidget copies its box.
        this.frame.layout();
        this.scrollBar.layout();
        this.title.layout();
        this.info.layout();
        this.loadedRates.layout();
        this.footer.layout();
        this.toggleButton.layout();
    }

}
