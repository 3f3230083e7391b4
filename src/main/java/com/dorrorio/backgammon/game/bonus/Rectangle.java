/*
 * Draws a solid-colour rectangle as a scene2d actor. The constructor bakes the colour into a
 * texture of the truncated integer size, and draw stretches that texture over the actor's current
 * bounds with its tint. The texture is released when the actor leaves its stage.
 */
package com.dorrorio.backgammon.game.bonus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Rectangle extends Actor {
    private Texture texture;

    public Rectangle(float x, float y, float width, float height, Color color) {
        createTexture((int)width, (int)height, color);
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
        stickmanTest();
    }

    /**
     * Width and height arrive truncated, so 40.9 by 20.5 gives a 40 by 20 pixmap, which draw
     * stretches back to the float size. The pixmap only feeds the Texture upload, so it is
     * disposed right after.
     */
    private void createTexture(int width, int height, Color color) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillRectangle(0, 0, width, height);

        texture = new Texture(pixmap);
        pixmap.dispose();
    }

    @Override
    protected void setStage(Stage stage) {
        // The texture is this rectangle's own: it is freed when the rectangle leaves its stage,
        // by remove() or when the stage is cleared or disposed.
        if (stage == null && getStage() != null) {
            texture.dispose();
        }
        super.setStage(stage);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Only x, y, width and height place the texture; the actor's origin, scale and rotation
        // are not applied here.
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    public boolean stickmanTest() {
        return false;
    }
}
