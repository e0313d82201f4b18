/*
 * Builds a GLSL program step by step and draws scene nodes with it. The constructor and the add,
 * init, apply and mix methods append attributes, uniforms, varyings, variables and source lines to
 * the vertex and fragment shader builders. compile() turns these into source and links once, on
 * the first begin(), so every building call must come before that. begin() makes this the current
 * pass in the shared state. drawRenderable() and prepare() both let each applier feed a node's
 * data before drawArrays(). ShaderIndexSet returns the texture, coordinate and sample slots that a
 * layer added, for later calls such as mixColor().
 */
package app.render;

import android.opengl.GLES20;
import android.util.SparseArray;

import java.util.ArrayList;

public class ShaderProgram extends RenderPass{

    ArrayList<Attribute> positionAttributes = new ArrayList<>();
    ArrayList<Attribute> normalAttributes = new ArrayList<>();
    ArrayList<Attribute> texCoordAttributes = new ArrayList<>();
    ArrayList<Varying> varyings = new ArrayList<>();
    /**
     * Each checkable must report enabled before begin() makes this the current pass.
     */
    ArrayList<Checkable> checkables = new ArrayList<>();
    /**
     * Run in list order for every drawn node, with the mesh array and the node.
     */
    ArrayList<UniformApplier> appliers = new ArrayList<>();
    public VertexShaderBuilder vertexShader = new VertexShaderBuilder(this);
    public ShaderBuilder fragmentShader = new ShaderBuilder(this);
    /**
     * Varyings for texture coordinates, by coordinate index; addSubframes() replaces the first
     * one.
     */
    ArrayList<Varying> texCoordVaryings = new ArrayList<>();

    /**
     * true gives a renderables map, an input attribute to check, node color and one textured layer
     * on model coordinates. false gives only a vertex-coordinate applier, so the output stays
     * white.
     */
    public ShaderProgram(boolean renderablesOrVertexModel){
        if(renderablesOrVertexModel){
            this.renderables=new SparseArray<>();
            checkables.add(new InputAttribute(this));
        }else{
            appliers.add(new VertexCoordAttribute(this));
        }
        vertexShader.modelMatrix = new MatrixUniformBinding(this, "u_modelMatrix", DataType.mat4,null);
        // positionAttributes.get(0) relies on the attribute created just above having put itself
        // in that list.
        vertexShader.position = new ShaderVariable(this, "vertexPosition", DataType.vec4, positionAttributes.get(0).name);
        // The position body multiplies the position by the model matrix.
        vertexShader.position.bodyLines.add("\n"+vertexShader.position.name+"="+vertexShader.modelMatrix.name+"*"+vertexShader.position.name+";");
        // Output defaults to opaque white until a sample replaces initValue.
        fragmentShader.pixelColor = new ShaderVariable(this, "pixelColor", DataType.vec4, "vec4(1.0,1.0,1.0,1.0)");
        fragmentShader.variables.add(fragmentShader.pixelColor);
        if(renderablesOrVertexModel){
            initColor();
            ShaderIndexSet layerIndexes=new ShaderIndexSet();
            // coordinate indexes texCoords, which assumes texCoords held as many entries as textures
            // before these calls.
            int coordinate = fragmentShader.textures.size();
            addEmptyTexture();
            addCoordinate(MappingMode.model, null, layerIndexes);
            // Sampling replaces the white default; initColor() has already queued the multiply by
            // the vertex color.
            fragmentShader.pixelColor.initValue="texture2D("+fragmentShader.textures.get(0).name+", "+fragmentShader.texCoords.get(coordinate).name+")";
        }
    }

    /**
     * Adds a fresh texture and coordinate and makes pixelColor sample them, replacing whatever
     * sample it held before. Only the coordinate index goes into the returned set.
     */
    public ShaderIndexSet sampleNode(MappingMode source, Float tWidth){
        ShaderIndexSet layerIndexes=new ShaderIndexSet();
        int texture = fragmentShader.textures.size();
        addEmptyTexture();
        int coordinate = addCoordinate(source, tWidth, layerIndexes);
        fragmentShader.pixelColor.initValue = "texture2D("+fragmentShader.textures.get(texture).name+", "+fragmentShader.texCoords.get(coordinate).name+")";
        return layerIndexes;
    }

    @Override
    public boolean drawRenderable(SceneNode node){
        boolean drawn = false;
        try {
            begin();
            // An unloaded model draws nothing and returns false.
            if (node.model.loaded) {

                VertexBuffer mesh = node.model.meshes.get(node.startFrame);
                // Slot 0 is the current mesh. Each subframe slot takes secondModel's mesh at
                // endFrame, or the same model's if secondModel is null.
                VertexBuffer[] vModels = new VertexBuffer[1 + vertexShader.subframes.size()];
                vModels[0] = mesh;
                if (!vertexShader.subframes.isEmpty()) {
                    // Every subframe slot gets the same endFrame mesh, while slot 0 holds the
                    // startFrame mesh.
                    for (int i = 0; i < vertexShader.subframes.size(); i++) {
                        Model3D model = node.secondModel;
                        if (model == null) {
                            model = node.model;
                        }
                        vModels[1 + i] = model.meshes.get(node.endFrame);
                    }
                }
                boolean success = true;
                try {
                    for (UniformApplier applier : appliers) {
                        applier.apply(vModels, node);
                    }
                    // Back faces are shown by turning culling off for this draw only.
                    if (node.model.showBackFaces) {
                        GLES20.glDisable(GLES20.GL_CULL_FACE);
                    }
                    drawArrays(mesh.vertexCount);
                    // Recorded only after a draw that did not throw.
                    lastBuffers = vModels;
                } catch (RenderException e) {
                    success = false;
                } catch (Throwable err) {
                    Log2.error(err);
                    success = false;
                }
                // Culling is turned back on even when an applier or the draw threw, since both
                // errors are caught above.
                if (node.model.showBackFaces) {
                    GLES20.glEnable(GLES20.GL_CULL_FACE);
                }
                // A RenderException fails the draw without logging; any other error is logged
                // first.
                drawn = success;
            }

        } catch (RenderException e) {
        } catch (Throwable err) {
            Log2.error(err);
        }
        // true only when begin() succeeded, the model was loaded and the draw did not throw.
        return drawn;
    }

    @Override
    void prepare(SparseArray<SceneNode> shaderNodeGroup){
        // An empty group returns before begin(), leaving the current pass and GL state untouched.
        if(shaderNodeGroup.size()==0){
            return;
        }
        try {

            begin();
        GlTextures.checkGlError();
        GLES20.glDisable( GLES20.GL_DEPTH_TEST );
        GLES20.glDisable( GLES20.GL_CULL_FACE );
        // Every node is drawn on the renderer's plane mesh, with the depth test and culling off.
        VertexBuffer planeMesh = GameApp.getMainGame().getGameView().renderer.planeFigure.meshes.get(0);
        VertexBuffer vModel[] = new VertexBuffer[] { planeMesh };
        // A failing node is skipped, and logged unless it threw RenderException; the rest still
        // draw.
        for (int i = 0; i < shaderNodeGroup.size(); i++) {
            try {
                SceneNode node = shaderNodeGroup.valueAt(i);
                for (UniformApplier applier : appliers) {
                    applier.apply(vModel, node);
                    if( !GlTextures.checkGlError() ) {
                        Log2.info("loadForEachNode", " loadForEachNode "+appliers.size());
                    }
                }
                drawArrays(planeMesh.vertexCount);
                lastBuffers = vModel;
            } catch (RenderException e) {
            } catch (Throwable err) {
                Log2.error(err);
            }
        }
        // If begin() throws, the disables above never ran, and these re-enables are skipped too.
        GLES20.glEnable( GLES20.GL_CULL_FACE );
        GLES20.glEnable( GLES20.GL_DEPTH_TEST );
        } catch (RenderException e) {
        }
    }

    @Override
    public void begin() throws RenderException {
        // Nothing is done when this program is already the current pass.
        if(state.pass != this){
            // The previous pass turns off its attribute arrays before this program takes over.
            if (state.pass!=null) { state.pass.disableAttribs(); }
            if (!compiled) { compile(); }
            GLES20.glUseProgram(programId);
            GLES20.glEnable( GLES20.GL_DEPTH_TEST);
            // Any disabled checkable throws RenderException before current is set, so the
            // next begin() repeats the whole switch.
            for(Checkable c : checkables){
                if(!c.isEnabled()){
                    throw new RenderException();
                }
            }
            state.pass=this;
        }
    }

    /**
     * Indices into fragmentShader.texCoords, fragmentShader.variables and fragmentShader.textures
     * that one layer added.
     */
    public class ShaderIndexSet{
        public ArrayList<Integer> coordinates = new ArrayList<>();
        public ArrayList<Integer> samples = new ArrayList<>();
        public ArrayList<Integer> textures = new ArrayList<>();
    }

    public void addSpotLight(float[] spotColor, boolean uniformScale){
        initColor();
        // Each light gets the next index, which suffixes its uniform and temporary names.
        int index=vertexShader.spotLightCount;
        vertexShader.spotLightCount++;
        float[] glow = new float[]{
                0,
                0,
                0,
                0 };
        BaseSprite spotLightColor;
        // Without a color, the light color is a vec4 uniform starting from the zeros in glow; with
        // one, it is a shader constant.
        if(spotColor==null){
            spotLightColor = new UniformBinding(this, "vertexSpotLight_RGBA"+index, DataType.vec4, glow);
        }else{
            spotLightColor = new ShaderVariable(this, "vertexSpotLight_RGBA"+index, DataType.vec4,
                    "vec4("+ spotColor[0]+","+ spotColor[1]+","+ spotColor[2]+","+ spotColor[3]+")");
            ((ArrayList) vertexShader.constants).add(spotLightColor);
        }
        BaseSprite spotLightXYZ = new LightPosition(this, "vertexSpotLight_xyzDist"+index, DataType.vec4, null, index, glow);
        // Adds a term weighted by length(dir - normal), where dir is the unit vector from the
        // light to the vertex, so the normal must be set up first.
        if(uniformScale){
            initNormal();
            // Weight example: a normal pointing toward the light gives length 2, and one pointing
            // away gives 0.
            vertexShader.color.bodyLines.add("\n"+"vec3 spotLightVec"+index+" = " +vertexShader.position.name+".xyz-"+spotLightXYZ.name+".xyz;\n"+
                    "float spotLightVecLength"+index+" = length(spotLightVec"+index+") ;\n"+
                    vertexShader.color.name+".rgb+="+spotLightColor.name+".rgb*(max(0.0,(1.0 - spotLightVecLength"+index+" /"+spotLightXYZ.name+".a))*length(spotLightVec"+index+
                    "/spotLightVecLength"+index+"-"+

                    vertexShader.normal.name+"))*"+spotLightColor.name+".a;");
        }else {
            // Falloff example: a vertex 2 units from the light with range (.a) 4 adds half the
            // light color, times its alpha.
            vertexShader.color.bodyLines.add("\n"+vertexShader.color.name+".rgb+="+spotLightColor.name+".rgb*(max(0.0,1.0 - length("+spotLightXYZ.name+".xyz - "+vertexShader.position.name+".xyz)/"+spotLightXYZ.name+".a)*"+spotLightColor.name+".a);");
        }
    }

    /**
     * Scales vertex color by (min+max) - length(amb + normal)*max. With a unit amb, min 0.2 and
     * max 0.5, a normal equal to -amb gives 0.7 and one equal to amb gives -0.3.
     */
    public void addAmbilight(Vec3 amb, float min, float max){
        initColor();
        initNormal();
        ShaderVariable ambilight = new ShaderVariable(this, "AmbilightVec3", DataType.vec3, "vec3("+amb.x()+","+amb.y()+","+amb.z()+")");
        vertexShader.constants.add(ambilight);
        vertexShader.ambilightPower = new ShaderVariable(this, "ambilightPower", DataType.float_gl, (min+max)+
                "- length("+ambilight.name+"+"+vertexShader.normal.name+")*"+max);

        vertexShader.color.bodyLines.add("\n"+vertexShader.color.name+".rgb*="+vertexShader.ambilightPower.name+";");
    }

    /**
     * Like addAmbilight(), but amb is a position uniform and values is a (base, scale) uniform;
     * the direction runs from amb to each vertex.
     */
    public void addAmbilightGradient(float[] amb, float[] values){
        initColor();
        initNormal();
        BaseSprite ambilight = new UniformBinding(this, "ambilight_pos", DataType.vec3, amb);
        BaseSprite corrAmbilight = new UniformBinding(this, "ambilight_avg_elta", DataType.vec2, values);
        vertexShader.ambilightPower = new ShaderVariable(this, "ambilightPower", DataType.float_gl,
                corrAmbilight.name+".x- length(normalize("+vertexShader.position.name+".xyz-"+ambilight.name+")+"+
                        vertexShader.normal.name
                        +")*"+corrAmbilight.name+".y");
        vertexShader.color.bodyLines.add("\n" + vertexShader.color.name + ".rgb*=" +vertexShader.ambilightPower.name+";");
    }

    public void setViewProjection(){
        // The uniform takes its value from state.projection.
        vertexShader.viewProjection=new UniformBinding(this, "u_VPM", DataType.mat4, state.projection);
    }

    public void initColor(){
        // Runs once; a non-null nodeColor shows that the color chain is already set up.
        if(vertexShader.nodeColor != null){ return; }
        vertexShader.nodeColor = new ColorUniformBinding(this, "u_NodeColor", DataType.vec4, null);
        // Vertex color starts from the node-color uniform; lights and ambilight then add to it or
        // scale it.
        vertexShader.color = new ShaderVariable(this, "vertexColor", DataType.vec4, vertexShader.nodeColor.name);
        Varying color = new ColorVarying(this, "vVertexColor", DataType.vec4);
        // Each pixel's color is multiplied by the interpolated vertex color.
        fragmentShader.statements.add("\n"+fragmentShader.pixelColor.name+"*="+color.name+";");
    }
    /**
     * compiled is set before building, so compile runs at most once per program even if linking
     * fails.
     */
    void compile(){
        if (compiled) { return; }
        compiled = true;
        String vertexSource = vertexShader.build();
        String fragmentSource = fragmentShader.build();
        if(RenderBase.class.getSimpleName().contains("a_TexCoordinate") && MatrixUtils.enabled) {

            Log2.debug(" Compile", "ProgramNew "+name);

            String[] vertexLines = vertexSource.split("\n");
            StringBuilder buidVertNice=new StringBuilder();
            for (int i = 0; i < vertexLines.length; i++) {
                buidVertNice.append("\n").append(i+1).append("   ").append(vertexLines[i]);
            }
            Log2.debug(" VertexSHADER",
                    " VertexSHADER\n"+buidVertNice.toString());

            String[] fragmentLines = fragmentSource.split("\n");
            StringBuilder buidFragNice=new StringBuilder();
            for (int i = 0; i < fragmentLines.length; i++) {
                buidFragNice.append("\n").append(i+1).append("   ").append(fragmentLines[i]);
            }
            Log2.debug(" FragmentSHADER",
                    " VertexSHADER\n"+buidFragNice.toString());
        }
        int vertex = ShaderUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = ShaderUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // A link failure is logged and leaves programId as it was; locations are still bound
        // below.
        try {
            programId = ShaderUtils.linkProgram(vertex, fragment, new String[]{});
        }catch(Exception e){
            Log2.error(e);
        }

        // Locations are looked up only after linking, since they depend on programId.
        for(UniformBinding binding : vertexShader.uniforms) {binding.bindLocation();}
        for(UniformBinding binding : fragmentShader.uniforms) {binding.bindLocation();}
        for(Attribute attribute : positionAttributes) {attribute.bindLocation();}
        for(Attribute attribute : normalAttributes) {attribute.bindLocation();}
        for(Attribute attribute : texCoordAttributes) {attribute.bindLocation();}
    }

    public int addSampleVar(String name, int textureSlot, int coordinateSlot,ShaderIndexSet indexes){
        ShaderVariable result = new ShaderVariable(this, name, DataType.vec4, "texture2D("+fragmentShader.textures.get(textureSlot).name+", "+fragmentShader.texCoords.get(coordinateSlot).name+")");
        // Returns the variable's position in fragmentShader.variables, which is what
        // mixWithAlpha() expects.
        int i = fragmentShader.variables.size();
        fragmentShader.variables.add(result);
        indexes.samples.add(i);
        return i;
    }
    void addTextureFromBitmap(TextureManager.Texture texture){
        // The texture unit equals the slot's position: the third texture added gets unit 2.
        int unit = fragmentShader.textures.size();
        IndexedColorUniform sampleUniform = new IndexedColorUniform(this, "texture"+fragmentShader.textures.size(), DataType.sampler2D, new float[]{}, texture, unit);
        fragmentShader.textures.add(sampleUniform);
        // As a checkable, the texture blocks begin() until it reports enabled.
        checkables.add(sampleUniform);
    }

    void addEmptyTexture(){
        int unit = fragmentShader.textures.size();
        // A slot with no texture yet; it is also a checkable for begin().
        TextureUniform sampleUniform = new TextureUniform(this, "texture"+fragmentShader.textures.size(), DataType.sampler2D, null, unit);
        fragmentShader.textures.add(sampleUniform);
        checkables.add(sampleUniform);
    }
    public int addCoordinate(MappingMode coordinateSource, Float tWidth,ShaderIndexSet indexes){
        // The returned index is the size of texCoords before adding, and it is recorded in the set
        // before the mode is examined.
        int coordIndex=fragmentShader.texCoords.size();
        indexes.coordinates.add(coordIndex);
        ShaderVariable userCoord;
        ArrayList<ShaderVariable> coordList;
        switch (coordinateSource){
            case model:
                // Without texture-coordinate attributes, a texture-coordinate attribute is added.
                if(texCoordAttributes.isEmpty()){
                    TextureCoordAttribute texCoordAttribute = new TextureCoordAttribute(this);
                    appliers.add(texCoordAttribute);
                }
                // The varying carries the model's texture coordinates; a tWidth divides them, so 2
                // gives /2.0.
                Varying varying = new TextureVarying(this, "v_TexCoordinate"+coordIndex, DataType.vec2);
                texCoordVaryings.add(varying);
                coordList=fragmentShader.texCoords;
                userCoord= new ShaderVariable(this,
                        "textureCoordinate"+coordIndex,
                        DataType.vec2,
                        varying.name+(tWidth==null?"":"/"+tWidth));
            break;
            case XY_Repeat:
                // Repeats the texture per tWidth tile, anchored on the tile that holds the model
                // center. Example with tWidth 2: center x 5 floors to 4, so vertex x 5.5 maps to
                // 1.5/2+0.5 = 1.25.
                initModelCenter();
                ShaderVariable modelTexCoord = new ShaderVariable(this,
                        "v_tc_tmp"+coordIndex,
                        DataType.vec2,
                        "(("
                                +vertexShader.position.name
                                +"-floor("
                                +modelCenterVar.name
                                +(tWidth==null?"":"/"+tWidth)+")"+(tWidth==null?"":"*"+tWidth)+").xy"+(tWidth==null?"":"/"+tWidth)+"+0.5)"

                );
                // Appended to the position body after the model-matrix line, so the coordinate
                // comes from transformed positions and reaches the fragment shader through the
                // varying.
                vertexShader.position.bodyLines.add(modelTexCoord.toDeclaration());



                Varying v = new RepeatVarying(this,
                        "v_TexCoordinate"+coordIndex,
                        DataType.vec2,
                        modelTexCoord);
                texCoordVaryings.add(v);

                userCoord= new ShaderVariable(this,
                        "textureCoordinate"+coordIndex,
                        DataType.vec2,
                        v.name
                );

                coordList=fragmentShader.texCoords;

                break;
            case XY:
                // Uses the interpolated position varying; with no tWidth, x from -0.5 to 0.5 maps
                // to 0 to 1.
                initPosition();
                userCoord= new ShaderVariable(this,
                        "textureCoordinate"+coordIndex,
                        DataType.vec2,
                        positionVar.name+".xy"+(tWidth==null?"":"/"+tWidth)+"+0.5");
                coordList=fragmentShader.texCoords;
            break;
            case fragCoord:{
                // gl_PointCoord is GLSL's coordinate within a point sprite, running from 0 to 1
                // across it.
                userCoord= new ShaderVariable(this,
                        "textureCoordinate"+coordIndex,
                        DataType.vec2,
                        "gl_PointCoord"+(tWidth==null?"":"/"+tWidth));
                coordList=fragmentShader.texCoords;
            }
            break;
            case XYZ_byNormal:{
                // This mode adds to texCoords itself and returns early, skipping the shared add
                // below.
                initNormal();
                Varying normalVarying = new NormalVarying(this,"v_TexCoordinate"+coordIndex, DataType.vec2, tWidth);
                texCoordVaryings.add(normalVarying);
                fragmentShader.texCoords.add(new ShaderVariable(this, "textureCoordinate"+coordIndex, DataType.vec2, normalVarying.name));
                return coordIndex;
            }
            default:{
                // Other modes add no coordinate, yet the index is recorded and returned; the next
                // call gets the same index.
                return coordIndex;
            }
        }
        coordList.add(userCoord);
        return coordIndex;
    }
    public int addTextureSlot(TextureManager.Texture sampleTexture, ShaderIndexSet layerIndexes){
        // The index is taken before adding, so it names the new slot; a null texture makes an
        // empty slot.
        int textureIndex = fragmentShader.textures.size();
        if(sampleTexture!=null) {
            addTextureFromBitmap(sampleTexture);
        }else{
            addEmptyTexture(); }
        layerIndexes.textures.add(textureIndex);
        return textureIndex;
    }

    /**
     * Adds a texture slot, a coordinate and a sample named maskPixel_ plus the texture index, then
     * blends combineCol into variable resultCol wherever the sample's red channel is high.
     */
    public ShaderIndexSet applyMask(int resultCol, float[] combineCol, float tWidth,
                                                    MappingMode source,
                                                    TextureManager.Texture sampleTexture){
        ShaderIndexSet layerIndexes=new ShaderIndexSet();
        int textureIndex=addTextureSlot(sampleTexture, layerIndexes);
        int coordinateIndex= addCoordinate(source, tWidth, layerIndexes);
        int index= addSampleVar("maskPixel_"+textureIndex, textureIndex, coordinateIndex,layerIndexes);
        mixColor(resultCol, index, combineCol);
        return layerIndexes;
    }

    public ShaderIndexSet applyMaskDefault(float[] col, float w, MappingMode coord, TextureManager.Texture texture){
        // Mixes into fragment variable 0.
        return applyMask(0, col, w, coord, texture);
    }

    public void mixColor(int colorIndex, int mask, float[] combineCol){
        mixWithAlpha(colorIndex, mask, combineCol, "r");
    }

    public void mixWithAlpha(int colIndex, int mask, float[] combineColor, String channel){
        // With four components, the whole color moves toward combineColor. Any other length blends
        // only alpha toward combineColor[0]; an empty array throws ArrayIndexOutOfBoundsException.
        if(combineColor.length==4){
            ShaderVariable c = new ShaderVariable(this, "mixColor_"+mask, DataType.vec4,
                    "vec4("+ combineColor[0]+","+ combineColor[1]+","+ combineColor[2]+","+ combineColor[3]+")");
            fragmentShader.constants.add(c);

            // The statement is appended to whichever variable has the higher index; colIndex 0
            // with mask 3 puts it in variable 3's body.
            fragmentShader.variables.get(Math.max(colIndex, mask)).bodyLines
                    .add("\n"+fragmentShader.variables.get(colIndex).name+"=mix("
                            +fragmentShader.variables.get(colIndex).name
                            +","+c.name
                            +","+fragmentShader.variables.get(mask).name+"."+channel+");");
        }else{
            fragmentShader.variables.get(Math.max(colIndex, mask)).bodyLines
                    .add("\n"+fragmentShader.variables.get(colIndex).name+".a=mix("
                            +fragmentShader.variables.get(colIndex).name+".a"
                            +","+combineColor[0]
                            +","+fragmentShader.variables.get(mask).name+"."+channel+");");
        }
    }

    ShaderVariable modelCenterVar;
    void initModelCenter(){
        // Runs once; the center is the model matrix applied to the origin, declared in the
        // position body.
        if(modelCenterVar!=null){return;}

        ShaderVariable c = new ShaderVariable(this,
                "modelCenter",
                DataType.vec4,
                "("+vertexShader.modelMatrix.name+"*vec4(0.0,0.0,0.0,1.0))"
        );
        if(modelCenterVar==null) {
            vertexShader.position.bodyLines.add(c.toDeclaration());
        }
        modelCenterVar=c;
    }

    void initNormal(){
        // Set up once, while normalAttributes is empty; get(0) relies on the new NormalAttribute
        // having added itself there.
        if( normalAttributes.isEmpty()) {
            appliers.add(new NormalAttribute(this));
            vertexShader.normal = new ShaderVariable(this, "normal", DataType.vec3, normalAttributes.get(0).name);
            // A w of 0.0 drops the matrix's translation; the next line then rescales the normal to
            // unit length.
            vertexShader.normal.bodyLines.add("\n"+vertexShader.normal.name + "=(" + vertexShader.modelMatrix.name + "*vec4(" + vertexShader.normal.name + ",0.0)).xyz;");
            vertexShader.normal.bodyLines.add("\n"+vertexShader.normal.name + "=" + vertexShader.normal.name + "/length(" + vertexShader.normal.name + ");");
        }
    }

    Varying positionVar;
    void initPosition(){
        // Created once and reused by every XY coordinate.
        if( positionVar!=null) {
            return;
        }
        positionVar = new VertexPosition(this, "vPosition", DataType.vec3);
    }
    public void discardBelow(float val){
        // Example: discardBelow(0.5) drops every pixel whose alpha is under 0.5.
        fragmentShader.pixelColor.bodyLines.add("\nif("+fragmentShader.pixelColor.name+".a<"+val+"){discard;};");
    }

    public void addSubframes(boolean position, boolean normal, boolean texCoord) {

        // Subframe levels count from 1, so the first uniform is subframe1Progress, stored at index
        // 0.
        int sLevel = vertexShader.subframes.size() + 1;
        SubframeUniform value = new SubframeUniform(this,
                "subframe" + sLevel + "Progress",
                DataType.float_gl, null);
        vertexShader.subframes.add(value);

        if(position) {
            Attribute attribute = new VertexCoordAttribute(this);
            appliers.add(attribute);
            // Inserted at the front so blending happens before the model-matrix line; progress
            // 0.25 moves each vertex a quarter of the way toward the attribute's vertex.
            vertexShader.position.bodyLines.add(0,"\n"+vertexShader.position.name + "+=(" + attribute.name +
                    "-"+vertexShader.position.name+")*" + vertexShader.subframes.get(sLevel - 1).name + ";");
        }
        if(normal) {
            initNormal();
            Attribute attribute = new NormalAttribute(this);
            appliers.add(attribute);

            // Also inserted first, so blending comes before the matrix transform and
            // normalization.
            vertexShader.normal.bodyLines.add(0, "\n"+
                    vertexShader.normal.name + "+=(" + attribute.name +
                    "-" + vertexShader.normal.name + ")*" + vertexShader.subframes.get(sLevel - 1).name + ";");
        }

        if(texCoord) {
            TextureCoordAttribute texCoordAttribute = new TextureCoordAttribute(this);
            appliers.add(texCoordAttribute);
            // Needs an existing texture-coordinate varying, since get(0) throws on an empty list.
            // The old varying is dropped from varyings and replaced in slot 0.
            Varying toDelete=texCoordVaryings.get(0);
            varyings.remove(toDelete);
            Varying texCoordVarying = new SubframeTexCoordVarying(this, "v_TexCoordinate"+0, DataType.vec2, texCoordAttribute, sLevel);
            texCoordVaryings.set(0,texCoordVarying);
        }
    }
}
