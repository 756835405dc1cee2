/*
 * Keeps a fixed ring of YxrRecycleObjectByteArray slots, all created up front, with a current
 * index that moves forward or back modulo the pool size. The slot at the current index is the
 * bottom and the slot just before it is the top. Every synchronized move stores the new top as the
 * out object. The get methods are not synchronized and only compute an index. initRecyclePool
 * resets every slot and puts the index back at zero.
 */
package com.galvolor.recycle;

import java.util.ArrayList;
import java.util.List;

public class YxrRecyclePoolByteArray {

    private static final int MAX_POOL_SIZE = 256;

    /**
     * Set only by the adjust methods and cleared by initRecyclePool, so it is null until the first
     * move.
     */
    private YxrRecycleObjectByteArray outObject;

    private List poolArray;
    private int curPoint = 0;
    private int poolSize = 1;

    /**
     * Size is clamped to 1..256, so 0 or -5 gives one slot and 1000 gives 256.
     */
    public YxrRecyclePoolByteArray(int poolSize) {
        if (poolSize<=0) {
            poolSize = 1;
        }
        poolSize = Math.min(poolSize, MAX_POOL_SIZE);
        this.poolSize = poolSize;
        this.poolArray = new ArrayList(poolSize);
        this.curPoint = 0;

        for(int i=0; i<poolSize; i++) {
            YxrRecycleObjectByteArray tmpObject = new YxrRecycleObjectByteArray();
            poolArray.add(tmpObject);
        }
    }

    public int getRecyclePoolSize() {
        return this.poolSize;
    }

    public int getRecyclePoolPoint() {
        return this.curPoint;
    }

    public int getRecycleTopPoint() {
        // Adding poolSize before the modulo keeps the result non-negative: at index 0 with size 8
        // this gives 7.
        return (this.curPoint-1+this.poolSize)%this.poolSize;
    }

    public YxrRecycleObjectByteArray getOutObject() {
        return outObject;
    }

    public YxrRecycleObjectByteArray getBottomObject() {
        return (YxrRecycleObjectByteArray) this.poolArray.get(this.curPoint);
    }

    public YxrRecycleObjectByteArray getNextObject() {
        int newPoint = (curPoint+1)%this.poolSize;
        return (YxrRecycleObjectByteArray) this.poolArray.get(newPoint);
    }

    public YxrRecycleObjectByteArray getIntervalObject(int intervalBtms) {
        // A negative offset is first folded into 1..poolSize: with size 8, -3 gives -3%8 = -3,
        // plus 8 = 5, the same slot as stepping back three.
        if (intervalBtms<0) {
            intervalBtms = intervalBtms%this.poolSize;
            intervalBtms += this.poolSize;
        }
        int newPoint = (curPoint+intervalBtms)%this.poolSize;
        return (YxrRecycleObjectByteArray) this.poolArray.get(newPoint);
    }

    public YxrRecycleObjectByteArray getTopObject() {
        int newPoint = (curPoint-1);
        if (newPoint<0) {
            newPoint += this.poolSize;
        }
        return (YxrRecycleObjectByteArray) this.poolArray.get(newPoint);
    }

    public synchronized void adjustNextPoint() {
        this.curPoint = (this.curPoint+1)%this.poolSize;
        // After a forward step the top is the slot just left, so that slot becomes the out object.
        this.outObject = this.getTopObject();
    }

    public synchronized void adjustPreviewPoint() {
        int newPoint = this.curPoint-1;
        if (newPoint<0) {
            newPoint += this.poolSize;
        }
        this.curPoint = newPoint;
        this.outObject = this.getTopObject();
    }

    public synchronized void adjustNextSome(int intervalBtms) {
        if (intervalBtms<0) {
            intervalBtms = intervalBtms%this.poolSize;
            intervalBtms += this.poolSize;
        }

        this.curPoint = (this.curPoint+intervalBtms)%this.poolSize;
        this.outObject = this.getTopObject();
    }

    public synchronized void adjustPreviewSome(int intervalBtms) {
        if (intervalBtms<0) {
            intervalBtms = intervalBtms%this.poolSize;
            intervalBtms += this.poolSize;
        }

        // This second modulo brings offsets of poolSize or more into range, so the single add of
        // poolSize below is enough: with size 8, offset 19 becomes 3, and from index 1 the new
        // index is 6.
        intervalBtms = intervalBtms%this.poolSize;

        int newPoint = this.curPoint-intervalBtms;
        if (newPoint<0) {
            newPoint += this.poolSize;
        }
        this.curPoint = newPoint;
        this.outObject = this.getTopObject();
    }

    public synchronized void initRecyclePool() {
        for(int i=0; i<this.poolSize; i++) {
            YxrRecycleObjectByteArray tmpObject = (YxrRecycleObjectByteArray) this.poolArray.get(i);
            tmpObject.initByteArray();
        }
        this.curPoint = 0;
        // The out object goes back to null, as it was before the first move.
        this.outObject = null;
    }

}
