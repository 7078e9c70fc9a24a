/*
 * Carries a snapshot of wallpaper list items from one screen to another through the event bus,
 * along with a start position, page and type. Every constructor copies the given list into a fresh
 * ArrayList. The constructors that take a position go through init, which may interleave DrawBean
 * entries and remaps the position to match the expanded list.
 */
package com.welreto.app.eventbus

import com.basic.core.base.BaseEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welreto.app.data.DataManager
import com.welreto.app.entity.DrawBean

class WallpaperListEvent : BaseEvent{

    /**
     * This is the event's own copy, so later changes to the caller's list do not reach it.
     */
    var multiItemEntities:ArrayList<MultiItemEntity>;
    private var position:Int = 0;

    var page : Int = 0;


    var type : Int = 0;

    constructor(multiItemEntities: List<MultiItemEntity>) : super() {
        this.multiItemEntities = ArrayList();
        this.multiItemEntities.addAll(multiItemEntities)
    }

    constructor(multiItemEntities: List<MultiItemEntity>, position: Int) : super() {
        this.multiItemEntities = ArrayList();
        init(multiItemEntities, position);
    }

    constructor(
        multiItemEntities: List<MultiItemEntity>, position: Int, page: Int?, type: Int?
    ): super() {
        this.multiItemEntities = ArrayList();
        init(multiItemEntities, position)
        // A null page or type leaves the default of 0.
        if (page!= null){
            this.page = page
        }
        if (type!= null){
            this.type = type
        }
    }

    constructor(multiItemEntities: List<MultiItemEntity>, page: Int?, type: Int?): super() {
        this.multiItemEntities = ArrayList();
        this.multiItemEntities.addAll(multiItemEntities)
        if (page!= null){
            this.page = page
        }
        if (type!= null){
            this.type = type
        }
    }



    public fun getPosition():Int{
        return position;
    }

    public fun setPosition(position: Int){
        this.position = position;
    }

    /**
     * When the draw ad is configured, a DrawBean is inserted after every 5 items
     * and the position is shifted to match the expanded list.
     */
    private fun init(multiItemEntities: List<MultiItemEntity>, position : Int){
        if (DataManager.getInstance().getAdConfigFormKey("wallpaper_draw") ==null){
            this.multiItemEntities.addAll(multiItemEntities);
            this.position = position;
        }else{
            // Example with 7 items and position 6: items 0–4 fill indices 0–4, a DrawBean lands at
            // 5, and items 5 and 6 go to 6 and 7, so position becomes 7.
            var i = 0
            while (i < multiItemEntities.size) {
                this.multiItemEntities.add(multiItemEntities[i])
                // A position outside the list is never matched here and stays 0.
                if (position == i) {
                    this.position = this.multiItemEntities.size - 1
                }
                i++

                if (i % 5 == 0) {
                    this.multiItemEntities.add(DrawBean())
                }
            }
        }
    }

}
