package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Rolling die: it plays the frames of the dice animation atlas in a loop by itself, so callers
 * only place it, move it and remove it. It also serves as the waiting spinner.
 */
public class DorrorioKubikAnimation extends Actor {

    Animation<TextureRegion> animationKubik;
    float elapsedTime;

    public DorrorioKubikAnimation() {
        animationKubik = new Animation<TextureRegion>(0.05f, GetTexture.atlas_kubiki_anim.getRegions(), Animation.PlayMode.LOOP);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsedTime += delta;
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Always null, so touches pass through to the point beneath, as with DorrorioDoska.
        return null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(animationKubik.getKeyFrame(elapsedTime), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
