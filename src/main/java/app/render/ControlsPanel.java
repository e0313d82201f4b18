/*
 * Builds one label and one text row per entry of the game's control map and draws them after the
 * touch handler. Layout runs the list-widget layout first, then the touch handler, the labels and
 * the rows. A pointer hit on a label or a row stores its control type on the main game, saves the
 * type's name under "controlType" and lays the panel out again.
 */
package app.render;

import java.util.ArrayList;

/**
 * A settings panel that lists control choices as labels and text rows. Touching one of them
 * sets and saves the control type.
 */
public class ControlsPanel extends ListedWidget {


    final GameScreen screen;
    ArrayList<ControlTypeLabel> labels = new ArrayList<>();
    ArrayList<TextRowWidget> textRows = new ArrayList<>();

    TextureManager.Texture background = TextureManager.createTexture(R.drawable.controls_background);
    TouchHandler touchHandler = new TouchHandler(this);

    ControlsPanel(GameScreen gameScreen) {
        super(gameScreen, gameScreen.controller.display, null);
        screen = gameScreen;
        // Nulling both nodes after the super call leaves the panel with no drawn node of its own.
        node = null;
        secondNode = null;
        // One label and one text row per control type the game offers.
        for (java.util.Map.Entry<String, GameActivity.ControlType> e : GameApp.getMainGame().getControlMap().entrySet()) {
            labels.add(new ControlTypeLabel(this, e.getKey(), e.getValue()));
            textRows.add(new TextRowWidget(this, e.getValue()));
        }
    }

    @Override
    public void onClick() {

    }



    @Override
    public void draw() {


        touchHandler.draw();
        for ( ControlTypeLabel i : labels){
            i.draw();
        }

        for ( TextRowWidget i : textRows){
            i.draw();
        }


    }

    @Override
    public void layout() {

       // Spacing grows with the entry count, e.g. three labels give 0.3, and is set before the
       // base layout runs.
       this.spacingRatio = labels.size() * 0.1f;

        super.layout();
        touchHandler.layout();

        for ( ControlTypeLabel i : labels){
            i.layout();
        }

        for ( TextRowWidget i : textRows){
            i.layout();
        }


    }


    @Override
    void onPointer(float x, float y ) {

        // Every item is checked, so if the point falls in several, each is applied in turn and the
        // last one wins.
        for ( ControlTypeLabel i : labels){
            if ( i.contains(x, y)){
                GameApp.getMainGame().controlType = i.controlType;
                Settings.writeString("controlType", GameApp.getAppContext(), i.controlType.name() );
                layout();
            }
        }

        for ( TextRowWidget i : textRows){
            if ( i.contains(x, y)){
                GameApp.getMainGame().controlType = i.target;
                Settings.writeString("controlType", GameApp.getAppContext(), i.target.name() );
                layout();
            }
        }
    }
}
