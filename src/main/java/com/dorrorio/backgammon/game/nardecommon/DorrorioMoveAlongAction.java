package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves the actor along a Bezier curve over the given duration; used to carry a chip from one
 * point to another.
 */
public class DorrorioMoveAlongAction extends TemporalAction {

    private Bezier<Vector2> bezier;
    private final Vector2 position = new Vector2();

    public static DorrorioMoveAlongAction obtain(Bezier<Vector2> bezier, float duration) {
        DorrorioMoveAlongAction action = Actions.action(DorrorioMoveAlongAction.class);
        action.bezier = bezier;
        action.setDuration(duration);
        return action;
    }

    @Override
    protected void update(float percent) {
        bezier.valueAt(position, percent);
        target.setPosition(position.x, position.y);
    }

    @Override
    public void reset() {
        super.reset();
        bezier = null;
    }
}
