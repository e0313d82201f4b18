/*
 * Checks rules of the engine that the game relies on. The tests cover shader text built step by
 * step, a render target whose pass cannot begin, taps queued until the next frame and scaled to
 * fractions of the screen, a widget's box in clip space and in hit tests, and loading a model
 * class by name. setUp starts a GameDriver so the engine has an activity, renderer and texture
 * manager; tearDown finishes it.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import asd.kids_games.escape.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The engine's rules that the jobs rest on, with the game started so the engine has its activity. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    GameDriver game;

    @Before
    public void setUp() {
        game = new GameDriver();
    }

    @After
    public void tearDown() {
        game.finish();
    }

    /** Each expected line appears as a whole line of source, after the one before it. */
    static void assertLinesInOrder(String source, String... expected) {
        // Lines are trimmed so indentation in the generated source does not matter.
        List<String> lines = new ArrayList<>();
        for (String line : source.split("\n")) {
            lines.add(line.trim());
        }
        int at = 0;
        for (String line : expected) {
            // Searches only after the previous match, so order is enforced, and List.indexOf
            // compares whole lines. For example, with lines x, a, b and expected a, b, a is found
            // at 0 and at becomes 2, then b is found at 0 of the rest and at becomes 3.
            int found = lines.subList(at, lines.size()).indexOf(line);
            assertTrue("missing or out of order: " + line + "\nin:\n" + source, found >= 0);
            // A duplicate expected line must appear again further down, since the earlier match is
            // already behind at.
            at += found + 1;
        }
    }

    @Test
    public void theRoomsLitMaterialEmitsItsGlslInOrder() {
        // As GameLevel builds its lit material and applyMaterial lights it.
        ShaderProgram lit = new ShaderProgram(false);
        // Steps run in the same order as the room's lit material; the assertions below expect the
        // lines they emit in that order.
        lit.setViewProjection();
        lit.addSubframes(true, true, false);
        lit.sampleNode(MappingMode.model, null);
        lit.initColor();
        lit.discardBelow(0.5f);
        // The gradient call is what adds the ambilightPower line that the vertex shader assertion
        // expects.
        lit.addAmbilightGradient(new float[3], new float[]{1, 0.5f});
        lit.addSpotLight(new float[]{0.5f, 0, 1, 1}, false);

        assertLinesInOrder(lit.vertexShader.build(),
                "attribute vec4 aPosition1;",
                "uniform mat4 u_VPM;",
                "uniform float subframe1Progress;",
                "void main(){",
                "vec4 vertexPosition=aPosition0;",
                "vertexPosition+=(aPosition1-vertexPosition)*subframe1Progress;",
                "vertexPosition=u_modelMatrix*vertexPosition;",
                "normal=(u_modelMatrix*vec4(normal,0.0)).xyz;",
                "vertexColor.rgb*=ambilightPower;",
                "gl_Position=u_VPM*vertexPosition;",
                "}");
        assertLinesInOrder(lit.fragmentShader.build(),
                "vec4 pixelColor=texture2D(texture0, textureCoordinate0);",
                "if(pixelColor.a<0.5){discard;};",
                "pixelColor*=vVertexColor;",
                "gl_FragColor=pixelColor;");
        // Without a view-projection the position is already in clip space.
        ShaderProgram sprites = new ShaderProgram(true);
        assertTrue(sprites.vertexShader.build().contains("\ngl_Position=vertexPosition;"));
        // A second sample reads the texture and coordinate it adds.
        sprites.sampleNode(MappingMode.model, null);
        assertLinesInOrder(sprites.fragmentShader.build(), "vec4 pixelColor=texture2D(texture1, textureCoordinate1);");
    }

    @Test
    public void aRenderTargetWhosePassCannotBeginIsNotRendered() {
        ShaderProgram program = new ShaderProgram(false);
        // An empty anonymous subclass is enough, since Texture is an inner class of the texture
        // manager and is built through that instance.
        program.addTextureFromBitmap(game.activity.textureManager.new Texture(0, 0, 0, 0) {
        });
        // Empty node list and a 4 by 4 size; the test needs only the pass to fail to begin.
        RenderTarget target = new RenderTarget(new ArrayList<>(), program, new float[4], 4, 4,
                GLES20.GL_LINEAR, GLES20.GL_LINEAR, null, false);
        assertFalse(target.renderScene());
        // Checks the rendered flag as well as the return value, so a failed pass leaves no sign of
        // a finished render.
        assertFalse(target.rendered);
    }

    /** A screen that records what reaches it. */
    static class Recorder extends GestureScreen {
        /**
         * Each call is kept as text; float concatenation prints 0.25 as "0.25", which the expected
         * list relies on.
         */
        final List<String> seen = new ArrayList<>();
        public void onClick(float x, float y) { seen.add("click " + x + " " + y); }
        public void onSelect(float x, float y) { seen.add("select " + x + " " + y); }
        public void onMove(float x, float y, long time) { seen.add("move " + x + " " + y); }
        public void onDeselectAll() { seen.add("deselect"); }
        public void onDraw() { }
        public void onLeave() { }
        public void onLayout() { }
        public void goBack() { }
        public void onShow() { }
    }

    @Test
    public void aQueuedTapReachesTheCurrentScreenOnTheNextFrameAsFractions() {
        TouchController touch = game.renderer.touchController;
        Recorder screen = new Recorder();
        // Both current and next state point at the recorder, so whatever state change the frame
        // applies still leaves it in place.
        touch.currentState = screen;
        touch.nextState = screen;

        // Pixels are queued; after the frame they arrive divided by the screen size: 200/800 =
        // 0.25, 360/480 = 0.75, 400/800 = 0.5, 120/480 = 0.25.
        touch.onSelect(200, 360);
        touch.onClick(400, 120);
        touch.onDeselectAll();
        assertTrue("nothing reaches the screen before the frame", screen.seen.isEmpty());
        game.frame();
        // Arrival order matches call order, with deselect last.
        assertEquals(List.of("select 0.25 0.75", "click 0.5 0.25", "deselect"), screen.seen);
    }

    @Test
    public void aWidgetsBoxIsWhereItIsDrawnAndTouched() {
        Widget widget = new Widget(game.renderer, null) {
            @Override
            public void onClick() {
            }
        };
        // x and y are the box centre in screen fractions, so this box spans x 0.15 to 0.35 and y
        // 0.7 to 0.8.
        widget.x = 0.25f;
        widget.y = 0.75f;
        widget.width = 0.2f;
        widget.height = 0.1f;
        widget.layout();

        // The unit quad's corners land on the box's corners in clip space (y up).
        float[] corner = new float[4];
        Matrix.multiplyMV(corner, 0, widget.node.transform, 0, new float[]{0.5f, 0.5f, 0, 1}, 0);
        // The right edge 0.35 maps to 2 * 0.35 - 1 = -0.3, and the top 0.7 maps to 1 - 2 * 0.7 =
        // -0.4, because clip-space y grows upward while screen y grows downward.
        assertEquals(2 * 0.35f - 1, corner[0], 1e-5);
        assertEquals(1 - 2 * 0.7f, corner[1], 1e-5);
        Matrix.multiplyMV(corner, 0, widget.node.transform, 0, new float[]{-0.5f, -0.5f, 0, 1}, 0);
        assertEquals(2 * 0.15f - 1, corner[0], 1e-5);
        assertEquals(1 - 2 * 0.8f, corner[1], 1e-5);

        assertTrue(widget.contains(0.25f, 0.75f));
        assertTrue(widget.contains(0.34f, 0.79f));
        // 0.36 lies past the right edge at 0.35, and 0.69 above the top at 0.7, so both miss.
        assertFalse(widget.contains(0.36f, 0.75f));
        assertFalse(widget.contains(0.25f, 0.69f));
    }

    @Test
    public void modelLoaderLoadsAModelClassByNameAndNullWhenThereIsNone() {
        // Resolves the name in the asd.kids_games.escape.Models.rooms package; the filled lists
        // show that the model's arrays are already built on return.
        ModelLoader model = ModelLoader.load("rooms", "book_animated_0");
        assertEquals("asd.kids_games.escape.Models.rooms.book_animated_0", model.getClass().getName());
        assertFalse(model.containers.isEmpty());
        assertFalse(model.trianglesContainers.isEmpty());
        // No class with this name exists, and load returns null instead of throwing.
        assertNull(ModelLoader.load("rooms", "book_animated_1"));
    }
}
