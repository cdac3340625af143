/*
 * Scene2D stage that keeps the most recently constructed instance in a static field, so code
 * without a reference to it can queue actions on it.
 */
package sk.wellalin.eldritchhorror.core.view.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class InfoStage extends Stage {

    private static InfoStage infoStage;

    public InfoStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
        infoStage = this;
    }

    /**
     * Throws NullPointerException if no InfoStage has been constructed yet.
     */
    public static void addActionToInfoStage(Action action) {
        infoStage.addAction(action);
    }

}
