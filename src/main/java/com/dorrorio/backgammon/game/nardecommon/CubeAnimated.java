package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.dorrorio.backgammon.game.GetTexture;

public class CubeAnimated extends Actor {
    SkeletonRendererDebug debugRenderer;
    Skeleton skeleton;
    AnimationState state;
    SkeletonRenderer skeletonRenderer;
    SkeletonData skeletonData;

    /**
     * scale is fixed into the skeleton data when it loads.
     */
    public CubeAnimated(float scale, String skin, String animation) {
        super();
        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(false);
        debugRenderer.setRegionAttachments(false);


        SkeletonJson json = new SkeletonJson(GetTexture.atlas_cube); // This loads skeleton JSON data, which is stateless.
        json.setScale(scale); // Set the scale to apply to the skeleton data.
        skeletonData = json.readSkeletonData(Gdx.files.internal("cube/cube_3.json"));


        AnimationStateData stateData = new AnimationStateData(skeletonData); // Defines mixing (crossfading) between animations.


        skeleton = new Skeleton(skeletonData);
        skeleton.updateWorldTransform();

        // The skin name must exist in cube_3.json.
        skeleton.setSkin(skin);

        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(true); // PMA results in correct blending without outlines.


        state = new AnimationState(stateData);

        state.setTimeScale(1f); // Play animations at normal speed.
        // Set the animation on track 0 without looping.
        state.setAnimation(0, animation, false);

        SkeletonBounds bounds = new SkeletonBounds(); // Collects the skeleton's bounding boxes.
        bounds.update(skeleton, true);
    }

    @Override
    public Actor hit (float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // Local-coordinate rectangle test; the size is never set in this class, so at the default
        // 0 by 0 no point hits.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The stage's batch must be a PolygonSpriteBatch, or this cast throws ClassCastException.
        skeletonRenderer.draw((PolygonSpriteBatch) batch, skeleton);
        super.draw(batch, parentAlpha);

    }

    @Override
    public void act(float delta) {

        state.update(Gdx.graphics.getDeltaTime()); // Update the animation time.
        state.apply(skeleton); // Poses skeleton using current animations. This sets the bones' local SRT.


        // The skeleton root sits at the bottom centre of the actor; with x 100 and width 40 it
        // goes to 120.
        skeleton.setPosition(getX() + getWidth() / 2, getY()); // Set the skeleton's position.
        // This must follow apply and setPosition, or the drawn pose lags a frame behind.
        skeleton.updateWorldTransform(); // Uses the bones' local SRT to compute their world SRT.
        super.act(delta);
    }


}
