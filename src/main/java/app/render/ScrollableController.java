/*
 * Keeps the scroll position of a level slider and the level buttons around it. scroll is the shown
 * fractional position and scrollNew is the target. Each update() copies an in-range target into
 * scroll, calls refresh() and draws. refresh() adds momentum, or a pull to the nearest whole
 * position, while nothing is dragged, then keeps buttons only for ids near scroll. scrollBy()
 * moves the target and sets the game's level index.
 */
package app.render;

import android.util.SparseArray;

class ScrollableController {
    final SmoothSlider owner;
    ScrollableController(SmoothSlider mySlider, GameRenderer renderer){
        owner=mySlider;
        maxIndex=0;

        scroll=-1;
        scrollNew=0;

        scrollSpeed=0;
        maxSpeed=5;
        acceleration=0.03f;

        this.items=new SparseArray<>();

        scrollRenderer = new IconSprite(this, renderer);
        // Both positions start at the current level id, so the slider opens on that level.
        scrollNew=scroll= Math.min(Integer.MAX_VALUE, GameActivity.getLevelId());
        Log2.debug("TMP", "MyScrollable scrollNew="+scrollNew);
    }

    IconSprite scrollRenderer;
    SparseArray<LevelButton> items;
    Long lastUpdate;
    float[] color;
    float scroll;
    float scrollNew;
    float scrollSpeed;
    float maxSpeed;
    float acceleration;
    int maxIndex;

    void refresh(){
        Log2.debug("TMP", "MyScrollable init scrollNew="+scrollNew);
        Log2.debug("TMP", "MyScrollable init scroll="+scroll);
        Log2.debug("TMP", "MyScrollable init scrollSpeed="+scrollSpeed);
        scrollRenderer.layout();
        maxIndex= Math.min(Integer.MAX_VALUE, GameActivity.getLevelId());
        if(owner.panel.dragTarget==null){
            // slow: pull toward the nearest whole position, otherwise decelerate
            if (Math.abs(scrollSpeed) < acceleration){
                // Example with acceleration 0.03: scroll 2.3 gives speed -0.009, toward 2; scroll
                // 2.8 gives 0.006, toward 3.
                if( Math.abs(scroll%1)<0.5f){
                    scrollSpeed=-Math.abs(scroll%1)*acceleration;
                }else{
                    scrollSpeed=(1-Math.abs(scroll%1))*acceleration;
                }
            }else{
                if(scrollSpeed>0){
                    // Faster motion loses 0.03 per call: 0.1 becomes 0.07, then 0.04, then 0.01,
                    // where the pull takes over.
                    scrollSpeed-=acceleration;
                }else{
                    scrollSpeed+=acceleration;
                }
            }
            scrollBy(scrollSpeed);
        }

        // Fill list with needed levels
        int minId= (int) Math.max(0, (scroll - 3));
        // Example: scroll 5.4 with maxIndex 10 keeps ids 2 to 8.
        int maxId= (int) Math.min(maxIndex +2, (scroll + 3));
        // Walks backward so that removing an entry does not shift entries not yet visited.
        for (int i = items.size()-1; i >=0; i--) {
            if(items.keyAt(i)<minId || items.keyAt(i)>maxId){
                int id=items.keyAt(i);
                if(id<=maxIndex) {
                    items.get(id).sprite.release();
                }
                items.remove(items.keyAt(i));
            }
        }
        for (int i = minId; i <=maxId; i++) {
            if(items.get(i)==null){
                items.put(i, new LevelButton(this, owner.panel.controller.display, i));
            }
        }

        for (int i = 0; i < items.size(); i++) {
            items.valueAt(i).layout();
        }
    }

    void update(){
        // (scroll+0.5)%1-0.5 is the signed distance to the nearest whole number; for example, 2.97
        // gives -0.03.
        if(scroll != scrollNew || scrollSpeed!=0 ||Math.abs((scroll+0.5f)%1-0.5f)>0.05f){
            if(Math.abs(scrollSpeed)<0.01 && Math.abs((scroll+0.5f)%1-0.5f)<0.05f) {
                scrollNew = scroll=Math.round(scrollNew);
                scrollSpeed=0;
            }
            if(scrollNew>=0 && scrollNew<=maxIndex) {
                scroll =scrollNew;
                refresh();
            }

        }
        scrollRenderer.draw();
        for (int i = 0; i < items.size(); i++) {
            items.valueAt(i).draw();
        }
    }

    void scrollBy(float value){
        // The scrollNew stays within 0..maxIndex. The game level follows the rounded
        // scroll.
        scrollNew = Math.min(Math.max(0, scrollNew+value), maxIndex);
        // Rounds scroll as it stands, not the new target in scrollNew.
        int gameLevel = Math.round(scroll);
        if(GameApp.getMainGame().levelIndex != gameLevel){ GameApp.getMainGame().levelIndex =gameLevel;}
    }

    TextureManager.Texture indicator;

}
