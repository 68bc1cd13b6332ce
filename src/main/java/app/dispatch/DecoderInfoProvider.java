/*
 * Implements ok1 by handing the MIME type and both decoder requirement flags straight to wk1.a,
 * which may throw rk1.
 */
package app.dispatch;

import java.util.List;

import yads.ok1;
import yads.rk1;
import yads.wk1;

public final class DecoderInfoProvider implements ok1 {
    @Override
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws rk1 {
        return wk1.a(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
