/*
 * Clears SupportRealtimeService's connecting flags. onToggle clears callConnecting and onResult
 * clears tokenConnecting, whatever key, message or success value they receive.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.SupportRealtimeService;

public final class SupportRealtimeListener
        implements ToggleCallback, ResultCallback {

    public final SupportRealtimeService service;

    public SupportRealtimeListener(
            SupportRealtimeService service) {

        this.service = service;
    }

    @Override
    public void onToggle(String key, boolean isOn) {

        service.callConnecting = false;

    }

    @Override
    public void onResult(String message, boolean success) {

        service.tokenConnecting = false;

    }
}
