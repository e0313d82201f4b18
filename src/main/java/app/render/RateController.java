package app.render;

/**
 * Moves targetValue toward baseLevel by step on each update, and lays out every rate widget again
 * whenever the value moves.
 */
class RateController {

    final MenuFragment scene;
    float currentValue;
    float targetValue;
    float step;
    int baseLevel;
    RateFrameWidget levelRateWidget;
    ScrollBarWidget rateWidget;
    RateTitleWidget rateWidgetB;
    RateInfoWidget rateWidgetC;
    RateListGroup loadedRates;
    RateFooterWidget rateWidgetD;
    RateButtonRow rateWidgetE;

    RateController(MenuFragment scene) {
        this.scene = scene;
        this.currentValue = 2.0F;
        this.targetValue = 1.0F;
        this.step = 0.1F;
        this.baseLevel = 1;
        this.levelRateWidget = new RateFrameWidget(this);
        this.rateWidget = new ScrollBarWidget(this);
        this.rateWidgetB = new RateTitleWidget(this);
        this.rateWidgetC = new RateInfoWidget(this);
        this.loadedRates = new RateListGroup(this);
        this.rateWidgetD = new RateFooterWidget(this);
        this.rateWidgetE = new RateButtonRow(this);
    }

    void update() {
        // This is a reference comparison, so the group is rebuilt whenever the scene holds a
        // different rooms object.
        if (this.loadedRates != null && this.scene.rooms != this.loadedRates.rates) {
            Log2.debug("TMP", "levelRates!=loadedLevelRates " + this.scene.rooms + "  " + this.loadedRates.rates);
            this.loadedRates = null;
        }

        if (this.loadedRates == null) {
            this.loadedRates = new RateListGroup(this);
            this.loadedRates.layout();
        }

        // Snaps once within one step so float drift cannot oscillate. Target 1.0, base 3, step 0.1
        // takes about 20 updates.
        if (Math.abs(this.targetValue - (float) this.baseLevel) < this.step) {
            this.targetValue = (float) this.baseLevel;
        } else {
            this.targetValue = (float) this.baseLevel > this.targetValue ? this.targetValue + this.step : this.targetValue - this.step;
        }

        // currentValue starts at 2 while targetValue starts at 1, so the first update always lays
        // out.
        if (this.currentValue != this.targetValue) {
            this.currentValue = this.targetValue;
            this.refresh();
        }

        this.levelRateWidget.draw();
        this.rateWidget.draw();
        this.rateWidgetB.draw();
        this.rateWidgetC.draw();
        this.loadedRates.draw();
        this.rateWidgetD.draw();
        this.rateWidgetE.draw();
    }

    void refresh() {
        // levelRateWidget goes first because ScrollBarWidget copies its box.
        this.levelRateWidget.layout();
        this.rateWidget.layout();
        this.rateWidgetB.layout();
        this.rateWidgetC.layout();
        this.loadedRates.layout();
        this.rateWidgetD.layout();
        this.rateWidgetE.layout();
    }

}
