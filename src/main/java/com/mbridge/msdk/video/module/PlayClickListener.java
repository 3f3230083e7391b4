package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class PlayClickListener extends a_2 {
    final com.mbridge.msdk.video.module.MBridgeVideoView$12 owner;

    PlayClickListener(com.mbridge.msdk.video.module.MBridgeVideoView$12 owner) {
        super();

        this.owner = owner;
    }

    @Override
    protected final void onNoDoubleClick(android.view.View view) {
        // Click source is 1 when a text view was tapped, 2 otherwise
        if (view instanceof TextView) {
            // Set before either branch below runs, so both click paths see this tap's source.
            owner.videoView.b_3.setTriggerClickSource(1);
        } else {
            owner.videoView.b_3.setTriggerClickSource(2);
        }

        // Reward template mode 902 is handled separately from the regular play click
        if (owner.videoView.b_3.getRewardTemplateMode() == null || owner.videoView.b_3.getRewardTemplateMode().f() != 902) {
            // This path is also taken when no template mode is set; the null check keeps f() from
            // being called on null.
            MBridgeVideoView.access$10200(owner.videoView, "video_play_click");
        } else {
            MBridgeVideoView.access$10100(owner.videoView);
        }
    }
}
