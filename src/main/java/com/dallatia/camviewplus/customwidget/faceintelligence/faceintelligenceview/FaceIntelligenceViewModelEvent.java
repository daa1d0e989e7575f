package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Posted on the EventBus by FaceIntelligenceViewModel; type 1 is the panel's close button, which
 * the live screen answers by toggling the panel.
 */
public class FaceIntelligenceViewModelEvent {
    private final int eventType;

    public FaceIntelligenceViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
