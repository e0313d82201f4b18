/*
 * Builds the children's room level. It sets up a shared shader program and a ChildrenRoom whose
 * puzzle items are chained parent-to-child, together with two randomly generated codes. The room
 * also holds its static room models and textures, the lighting materials, and a small camera for
 * each pickup. GameInputHandler writes pinchZoom and reads the room's angles and overlay. itemMap
 * is filled from inside the room's constructor, keyed by item key.
 */
package asd.kids_games.escape;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.render.CameraView;
import app.render.GameApp;
import app.render.GameRenderer;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.ShaderProgram;
import app.render.MappingMode;
import app.render.TextureManager;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

class GameLevel {

    ChildrenRoom room;
    ShaderProgram renderer;
    /**
     * Identity transform shared by every static room SceneNode.
     */
    float[] matrix = new float[16];
    /**
     * Per-frame float[4] entries set as frameMatrices on every room sprite and item-camera node.
     */
    ArrayList<float[]> boxes = new ArrayList();
    HashMap<Enum, CameraView> itemMap = new HashMap<>();
    /**
     * Starts at 0.5 and is overwritten with the raw pinch amount by GameInputHandler.onZoom.
     */
    float pinchZoom = 0.5f;

    GameLevel() {

        Matrix.setIdentityM(matrix, 0);
        // The room's constructor runs with GameLevel.this, but this room field is assigned only
        // after that constructor returns.
        room = new ChildrenRoom(GameApp.getMainGame().getGameView().renderer);
        renderer = new ShaderProgram(false);
        renderer.setViewProjection();
        renderer.sampleNode(MappingMode.model, null);
        renderer.addAmbilight(new Vec3(1.0f, 0.0f, -1.0f), 0.8f, 0.4f);
    }


    class ChildrenRoom extends RoomScene {
        /**
         * Added by reference as the first entry of boxes, so changes to this array show in that
         * entry.
         */
        float[] cameraPosition = { 252.0f, -187.0f, 120.0f, 0.0f };


        float boundRadius = 100.0f;
        float[] lightDirection = {
                6.0f, -14.0f, 200.0f
        };
        float[] lightPosition = {6.0f, -14.0f, 200.0f};
        /**
         * Passed with lightPosition to each material's ambient gradient in applyMaterial.
         */
        float[] depthRange = {1.5f, 0.5f};
        float[] spawnPosition = {277f, -9f, 130f};
        /**
         * Colour of four of the five spot lights that applyMaterial adds.
         */
        float[] tintColor = { 1.f, 1.f, 0.6f, 0.5f };


        /**
         * Field initializers run after RoomScene's constructor and before the body of
         * ChildrenRoom's constructor, so these items exist before the puzzle chain is built.
         */
        StaticBlock nevolyashkaItem = new WobbleItem(this, "nevolyashka_", R.drawable.nevaliashka128);
        StaticBlock boxItem = new WobbleItem(this, "children_room_part_24_", R.drawable.korobochka_256);
        StaticBlock lamp1 = new ItemToggle(this, "svetilnik_1_", R.drawable.children_room_part_13, 1);
        StaticBlock lamp2 = new ItemToggle(this, "svetilnik_2_", R.drawable.children_room_part_13, 2);
        StaticBlock lamp3 = new ItemToggle(this, "svetilnik_3_", R.drawable.children_room_part_13, 3);
        StaticBlock lamp4 = new ItemToggle(this, "svetilnik_4_", R.drawable.children_room_part_13, 4);
        AdBannerItem adBanner0 = new AdBannerItem(this, "my_ad_0_", 0);
        AdBannerItem adBanner1 = new AdBannerItem(this, "my_ad_1_", 1);
        /**
         * The last argument links a zone to another zone: lidHotspot to drawerHotspot, and
         * bookHotspot to bookshelfHotspot.
         */
        Zone exitDoorHotspot = new Zone(this, new Vec3(-65f, 184f, 106f), 100f, new Vec3(-65f, 100f, 106f), null);
        Zone drawerHotspot = new Zone(this, new Vec3(-50f, -185f, 12f), 50f, new Vec3(-50f, -135f, 62f), null);
        Zone lidHotspot = new OpenablePanel(this, new Vec3(-51.0f, -174.0f, 9f), 20f, new Vec3(-51.0f, -154.0f, 10f), drawerHotspot);
        Zone cabinetHotspot = new Zone(this, new Vec3(-246f, 160f, 76f), 50f, new Vec3(-216f, 160f, 106f), null);
        Zone windowHotspot = new Zone(this, new Vec3(147f, 125f, 31f), 25f, new Vec3(147f, 105f, 61f), null);
        Zone podHotspot = new Zone(this, new Vec3(-190.0, 90.0, 3.8), 20f, new Vec3(-120.0, 90.0, 3.8), null);
        Zone cushionHotspot = new Zone(this, new Vec3(-25f, -202f, 93f), 50f, new Vec3(-55f, -172f, 93f), null);
        Zone bookshelfHotspot = new Zone(this, new Vec3(180f, 158f, 62f), 50f, new Vec3(180f, 108f, 92f), null);
        Zone bookHotspot = new Zone(this, new Vec3(147f, 147f, 64f), 20f, new Vec3(142f, 137f, 84f), bookshelfHotspot);
        Zone wallHotspot = new Zone(this, new Vec3(277f, -10f, 150f), 150f, new Vec3(167f, -10f, 190f), null);
        Zone chestHotspot = new Zone(this, new Vec3(199f, -178f, 76f), 150f, new Vec3(220f, -78f, 116f), null);
        Zone cubeHotspot = new Zone(this, new Vec3(-247f, -130f, 73f), 50f, new Vec3(-217f, -130f, 103f), null);
        Zone mirrorHotspot = new Zone(this, new Vec3(-160f, -210f, 122f), 50f, new Vec3(-160f, -180f, 127f), null);
        Zone keyHotspot = new OpenablePanel(this, new Vec3(-236f, -41f, 95f), 50f, new Vec3(-226f, -41f, 100f), null);
        /**
         * Three random digits from 0 to 9 followed by a fixed 7. Each digit uses a fresh Random.
         */
        int[] codeDigits = {new Random().nextInt(10), new Random().nextInt(10), new Random().nextInt(10), 7};
        /**
         * The leading "" makes + concatenate instead of adding: {3,0,5,7} gives "3057".
         */
        String codeString = "" + codeDigits[0] + codeDigits[1] + codeDigits[2] + codeDigits[3];
        int[] letterDigits = {new Random().nextInt(10), new Random().nextInt(10), new Random().nextInt(10), 9};
        /**
         * Each digit is shifted onto 'a' to 'j': {2,0,4,9} gives "caej", so the last letter is
         * always 'j'.
         */
        String letterString = Character.toString((char) (letterDigits[0] + 'a')) + Character.toString((char)(letterDigits[1] + 'a')) + Character.toString((char) (letterDigits[2] + 'a')) + Character.toString((char) (letterDigits[3] + 'a'));
        BaseRoom kluchikItem;
        BaseRoom otvertkaItem;
        BaseRoom svetilnikItem;
        BaseRoom lampochkaItem;
        BaseRoom tarelkaItem;
        BaseRoom pechenyeItem;
        BaseRoom yashikKomodaItem;
        CodeDigitItem sundukCode3;
        BaseRoom vikluchatelItem;
        CodeDigitItem sundukCode0;
        CodeDigitItem exitCode1;
        CodeDigitItem sundukCode2;
        CodeDigitItem exitCode0;
        CodeDigitItem sundukCode1;
        CodeDigitItem exitCode3;
        CodeDigitItem exitCode2;
        BaseRoom okno;
        BaseRoom walleItem;
        BaseRoom shtoraItem;
        BaseRoom podushkaItem;
        BaseRoom yashikStolaVerhniyItem;
        BaseRoom podKrovatyuItem;
        BaseRoom palkaItem;
        BaseRoom kubikItem;
        BaseRoom zerkaloItem;
        DialLock zamokItem;
        BaseRoom doskaItem;
        BaseRoom book;
        BaseRoom gvozdoderItem;
        BaseRoom sundukItem;
        DialLock stellazhDoorItem;
        BaseRoom exitDoorItem;
        BaseRoom exitKeyItem;
        ShaderProgram plainMaterial;
        ShaderProgram litMaterial;
        ShaderProgram subtextureMaterial;
        ShaderProgram subtextureLitMaterial;

        /**
         * The third constructor argument is the item's parent, so each item is created after its
         * parent. The exit door leads to the key, then the shelf door lock, then four exit-code
         * digits. The chest lock is the parent of the four letter digits.
         */
        public ChildrenRoom(GameRenderer renderer) {
            super(GameLevel.this, renderer);
            exitDoorItem = new ExitDoorItem(this, Item.exitDoor, null, exitDoorHotspot, "exit_door_", R.drawable.door);
            exitKeyItem = new ExitKeyItem(this, Item.exitKey, exitDoorItem, keyHotspot, "exit_key_", R.drawable.exit_key);
            // The lock receives codeDigits, the same array codeString was built from, so the
            // collected digits match it.
            stellazhDoorItem = new PulseItem(this, Item.stellazhDoor, exitKeyItem, keyHotspot, "stellazh_door_", R.drawable.stellazh_dver, codeDigits, "stellazh_door_dig", R.drawable.digits);
            exitCode0 = new CodeDigitItem(this, Item.exitCode0, stellazhDoorItem, cabinetHotspot, "exit_code", codeString, 0);
            podushkaItem = new BobbingItem(this, Item.podushka, exitCode0, cabinetHotspot, "podushka_", R.drawable.children_room_part_2);
            exitCode1 = new CodeDigitItem(this, Item.exitCode1, stellazhDoorItem, windowHotspot, "exit_code1_", codeString, 1);
            yashikStolaVerhniyItem = new LampItem(this, Item.yashikStolaVerhniy, exitCode1, windowHotspot, "table_pink_", R.drawable.children_room_part_3);
            podKrovatyuItem = new SlidingItem(this, Item.podKrovatyu, yashikStolaVerhniyItem, podHotspot, "pod_krovatyu_", R.drawable.white);
            palkaItem = new PalkaItem(this, Item.palka, podKrovatyuItem, cushionHotspot, "palka_", R.drawable.children_room_part_10);
            otvertkaItem = new OtvertkaItem(this, Item.otvertka, palkaItem, bookshelfHotspot, "screwdriver_", R.drawable.screwdriver);
            exitCode2 = new CodeDigitItem(this, Item.exitCode2, stellazhDoorItem, bookHotspot, "kod_in_book", codeString, 2);
            book = new BookAnimation(this, Item.book, exitCode2, bookHotspot, "book_animated_", R.drawable.children_room_part_4);
            kluchikItem = new KluchikItem(this, Item.kluchik, book, wallHotspot, "kluchik", R.drawable.kluchik);
            shtoraItem = new GrowingItem(this, Item.shtora, kluchikItem, wallHotspot, "shtora_", R.drawable.shtora);
            exitCode3 = new CodeDigitItem(this, Item.exitCode3, stellazhDoorItem, chestHotspot, "exit_code3", codeString, 3);
            walleItem = new FrameAnimation(this, Item.walle, exitCode3, chestHotspot, "walle_", R.drawable.walle_albedo);
            // Second child of exitCode3 next to walleItem, so that digit has two item chains
            // beneath it.
            svetilnikItem = new LampAnimation(this, Item.svetilnik, exitCode3, chestHotspot, "svetilnik_", R.drawable.children_room_part_13);
            lampochkaItem = new DresserLampItem(this, Item.lampochka, svetilnikItem, chestHotspot, "lampochka_v_komode_", R.drawable.lampochka);
            yashikKomodaItem = new ToggleRoom(this, Item.yashikKomoda, lampochkaItem, chestHotspot, "yastchik_komoda", R.drawable.children_room_part_12);
            doskaItem = new AnimatedRoom(this, Item.doska, yashikKomodaItem, chestHotspot, "doska_", R.drawable.doska);
            gvozdoderItem = new GvozdoderItem(this, Item.gvozdoder, doskaItem, drawerHotspot, "gvozdoder_v_yachike_", R.drawable.gvozdoder);
            sundukItem = new ExitRoom(this, Item.sunduk, gvozdoderItem, drawerHotspot, "sunduk_", R.drawable.sunduk_pink);
            // Receives letterDigits, the array letterString came from, so the collected letters
            // match this lock.
            zamokItem = new RotatingLock(this, Item.zamokNaSunduke, sundukItem, lidHotspot, "sunduk_zamok_", R.drawable.sunduk_lock, letterDigits, "sunduk_zamok_dig", R.drawable.letters);
            sundukCode0 = new CodeDigitItem(this, Item.sundukCode0, zamokItem, cubeHotspot, "sunduk_kode_", letterString, 0);
            kubikItem = new GrowingItem(this, Item.kubik, sundukCode0, cubeHotspot, "kubik_", R.drawable.kubik);
            sundukCode1 = new CodeDigitItem(this, Item.sundukCode1, zamokItem, mirrorHotspot, "sunduk_kode1_", letterString, 1);
            zerkaloItem = new FadingItem(this, Item.zerkalo, sundukCode1, mirrorHotspot, "zerkalo_", R.drawable.zerkalo_otrazhenie);
            sundukCode2 = new BirdItem(this, Item.sundukCode2, zamokItem, wallHotspot, "sunduk_kode2_", letterString, 2);
            okno = new SoundEmitterItem(this, Item.okno, sundukCode2, wallHotspot, "okno_", TextureManager.createLayeredTexture(R.drawable.window, R.drawable.window_mask));
            // Shares sundukCode2 as parent with okno.
            tarelkaItem = new PlateItem(this, Item.tarelka, sundukCode2, wallHotspot, "tarelka_", R.drawable.tarelka);
            pechenyeItem = new PechenyeItem(this, Item.pechenye, tarelkaItem, bookshelfHotspot, "pechenka_na_stole_", R.drawable.candy_4);
            // The only digit built without a zone.
            sundukCode3 = new CodeDigitItem(this, Item.sundukCode3, zamokItem, null, "sunduk_kode3_", letterString, 3);
            vikluchatelItem = new ToggleSprite(this, Item.vikluchatel, sundukCode3, exitDoorHotspot, "vikluchatel_", R.drawable.vikl);
            boxes.add(cameraPosition);
            // The four corner entries carry boundRadius as their fourth value, while the first
            // entry (cameraPosition) carries 0.
            boxes.add(new float[] { -226.0f, -187.0f, 234.0f, boundRadius });
            boxes.add(new float[] { -244.0f, -11.7f, 234.0f, boundRadius });
            boxes.add(new float[] { -188.0f, 164.8f, 234.0f, boundRadius });
            boxes.add(new float[] { 210.0f, 164.8f,  234.0f, boundRadius });
            // Every material is built in the same call order and then gets the same lights from
            // applyMaterial. Only the plain and lit ones discard below 0.5.
            plainMaterial = new ShaderProgram(false);
            plainMaterial.setViewProjection();
            plainMaterial.sampleNode(MappingMode.model, null);
            plainMaterial.initColor();
            plainMaterial.discardBelow(0.5f);
            applyMaterial(plainMaterial);
            litMaterial = new ShaderProgram(false);
            litMaterial.setViewProjection();
            litMaterial.addSubframes(true, false, false);
            litMaterial.sampleNode(MappingMode.model, null);
            litMaterial.initColor();
            litMaterial.discardBelow(0.5f);
            applyMaterial(litMaterial);
            subtextureMaterial = new ShaderProgram(false);
            subtextureMaterial.name = "programSubtextures";
            subtextureMaterial.setViewProjection();
            subtextureMaterial.sampleNode(MappingMode.model, null);
            subtextureMaterial.addSubframes(true, false, true);
            subtextureMaterial.initColor();
            applyMaterial(subtextureMaterial);
            subtextureLitMaterial = new ShaderProgram(false);
            subtextureLitMaterial.name = "programSubtextures";
            subtextureLitMaterial.setViewProjection();
            subtextureLitMaterial.sampleNode(MappingMode.model, null);
            subtextureLitMaterial.addSubframes(true, true, false);
            subtextureLitMaterial.initColor();
            applyMaterial(subtextureLitMaterial);
            // Kept in locals so the sprite loop can recognise them by reference and tint them.
            Model3D part15 = new Model3D("rooms", "children_room_part_15", -1);
            Model3D part7 = new Model3D("rooms", "children_room_part_7", -1);
            roomSprites = new Model3D[]{
                    new Model3D("rooms", "children_room_part_3", -1),
                    new Model3D("rooms", "children_room_part_5", -1),
                    new Model3D("rooms", "children_room_part_6", -1),
                    part7,
                    new Model3D("rooms", "children_room_part_8", -1),
                    new Model3D("rooms", "children_room_part_9", -1),
                    new Model3D("rooms", "children_room_part_11", -1),
                    new Model3D("rooms", "children_room_part_12", -1),
                    new Model3D("rooms", "children_room_part_14", -1),
                    part15,
                    new Model3D("rooms", "children_room_part_16", -1),
                    new Model3D("rooms", "children_room_part_18", -1),
                    new Model3D("rooms", "children_room_part_19", -1),
                    new Model3D("rooms", "children_room_part_20", -1),
                    new Model3D("rooms", "children_room_part_21", -1),
                    new Model3D("rooms", "children_room_part_22", -1),
                    new Model3D("rooms", "children_room_part_23", -1),
                    new Model3D("rooms", "children_room_part_26", -1),
                    new Model3D("rooms", "children_room_part_27", -1),
                    new Model3D("rooms", "children_room_part_28", -1),
                    new Model3D("rooms", "koridor0", -1)
            };
            // Index-aligned with roomSprites (21 entries each); the loop below reads
            // roomTextures[i] for roomSprites[i], so both arrays must stay in the same order and
            // length.
            roomTextures = new TextureManager.Texture[]{
                    TextureManager.createTexture(R.drawable.children_room_part_3),
                    TextureManager.createTexture(R.drawable.children_room_part_5),
                    TextureManager.createTexture(R.drawable.children_room_part_6),
                    TextureManager.createTextureWithMax(R.drawable.oboi,
                            GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR),
                    TextureManager.createTexture(R.drawable.children_room_part_8),
                    TextureManager.createTexture(R.drawable.stellazh),
                    TextureManager.createTexture(R.drawable.children_room_part_11),
                    TextureManager.createTexture(R.drawable.children_room_part_12),
                    TextureManager.createTexture(R.drawable.children_room_part_14),
                    TextureManager.createTexture(R.drawable.white),
                    TextureManager.createTextureWithMax(R.drawable.kovr1,
                            GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR),
                    TextureManager.createTexture(R.drawable.children_room_part_18),
                    TextureManager.createTexture(R.drawable.children_room_part_19),
                    TextureManager.createTexture(R.drawable.screwdriver),
                    TextureManager.createTexture(R.drawable.children_room_part_21),
                    TextureManager.createTexture(R.drawable.children_room_part_23),
                    TextureManager.createTexture(R.drawable.children_room_part_23),
                    TextureManager.createTexture(R.drawable.children_room_part_26),
                    TextureManager.createTexture(R.drawable.stellazh_dver),
                    TextureManager.createTexture(R.drawable.books),
                    TextureManager.createTexture(R.drawable.koridor)
            };
            sprites = new ArrayList<SceneNode>();
            for (int i = 0; i < roomSprites.length; i++) {
                // Every static piece uses frame 0 and the shared identity matrix.
                SceneNode sprite = new SceneNode(roomSprites[i], 0, roomTextures[i], matrix);
                sprites.add(sprite);
                if (roomSprites[i] == part15) {
                    // Colour above 1.0 brightens this piece; part7 gets a warmer tint.
                    sprite.color = new float[] { 1.4f, 1.4f, 1.3f, 1.0f };
                }
                if (roomSprites[i] == part7) {
                    sprite.color = new float[] { 1.0f, 0.9f, 0.85f, 1.0f };
                }
            }
            for (SceneNode sprite : sprites) {
                sprite.frameMatrices = boxes;
            }
            // The inventory buttons of the pickups show their item cameras; the bed handle's shows
            // the handle that slides out.
            addItemCamera(podKrovatyuItem, new ModelBounds("rooms", "ruchkaotstolapodkrovatyu_", 0), ((SlidingItem) podKrovatyuItem).sprite.texture);
            // Each of these seven pickups is shown through its own model bounds and texture.
            for (BaseRoom item : new BaseRoom[]{otvertkaItem, palkaItem, pechenyeItem, kluchikItem, gvozdoderItem, lampochkaItem, exitKeyItem}) {
                addItemCamera(item, item.modelBounds, item.texture);
            }
        }

        /**
         * Puts under the item's key a camera on the model's first frame, which is moved to the
         * origin and scaled so that its box's diagonal fills the camera's unit box. The camera
         * looks at it from above, in front and to the right, so that flat items show too.
         */
        void addItemCamera(BaseRoom item, ModelBounds model, TextureManager.Texture texture) {
            // Reads the model's frame files again, independently of loadFrames. Index 2 holds
            // sizes and index 3 holds centres; only frame 0 is used.
            ArrayList<float[]>[] bounds = model.splitBounds();
            float[] centre = bounds[3].get(0);
            // The inverse of the box diagonal: a size of (3,4,0) has length 5, giving scale 0.2. A
            // centre at (10,0,0) is then moved by -2 in x.
            float scale = 1f / new Vec3(bounds[2].get(0)).length();
            SceneNode node = new SceneNode(model, 0, texture, -centre[0] * scale, -centre[1] * scale, -centre[2] * scale, scale, scale, scale, 0, 0, 0);
            node.frameMatrices = boxes;
            ArrayList<SceneNode> layers = new ArrayList<>();
            layers.add(node);
            // HashMap.put replaces any earlier camera stored under the same key. The view renders
            // into a 128×128 target with linear filtering, using plainMaterial.
            itemMap.put(item.key, new ArtCamera(item, GameApp.getMainGame().textureManager, layers, plainMaterial, new float[4],
                    new Vec3(100, -100, 100), new Vec3(-1, 1, -1), 128, 128, GLES20.GL_LINEAR, GLES20.GL_LINEAR));
        }

        @Override
        ShaderProgram createRenderer(boolean light, boolean subtexturable) {
            // subtexturable takes priority over light, so a lit, subtexturable request still gets
            // subtextureMaterial.
            if (subtexturable) {
                return subtextureMaterial;
            } else if (!light) {
                return plainMaterial;
            } else
                return litMaterial;
        }

        /**
         * Adds an ambient gradient and then five spot lights: the first with its own colour, the
         * remaining four with tintColor.
         */
        void applyMaterial(ShaderProgram material) {
            material.addAmbilightGradient(lightPosition, depthRange);
            material.addSpotLight(new float[] { 0.30588236f, 0.0f, 1f, 1.0f }, false);
            material.addSpotLight(tintColor, false);
            material.addSpotLight(tintColor, false);
            material.addSpotLight(tintColor, false);
            material.addSpotLight(tintColor, false);
        }
    }

}
