package com.elmelix.scan.ui.ad.util;

import java.util.List;

/**
 * An ad site's switches, one a channel.
 */
public class ADEntity {
    private int status;
    private List<QudaoBean> qudao;

    public int getStatus() {
        return status;
    }

    public List<QudaoBean> getQudao() {
        return qudao;
    }

    /**
     * One channel switch: classid names the channel; checked 0 shows the ads.
     */
    public static class QudaoBean {
        private String classid;
        private int checked;

        public String getClassid() {
            return classid;
        }

        public int getChecked() {
            return checked;
        }
    }
}
