/*
 * Carries one group trip: who posted it, when, its two titles, the current user's status flags,
 * and the scenic spot it goes to as a nested SceneHd. All values, score and tickets among them,
 * are kept as Strings without parsing or checks. Any field not set stays null, SceneHd included.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A group trip. status is "0" when the current user has joined it; timeOut is "0" when its end
 * time has passed.
 */
public class JoinBean {
    private String aid;
    private String headUrl;
    private String userName;
    private String time;
    private String title;
    private String biaoti;
    private String status;
    /**
     * Set from outside like every field. Nothing here compares it to the clock, so it reflects
     * only the moment the bean was filled in.
     */
    private String timeOut;
    /**
     * Null until set, so a reader of the spot's fields needs one placed here first.
     */
    private SceneHd sceneHd;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public SceneHd getSceneHd() {
        return sceneHd;
    }

    public void setSceneHd(SceneHd sceneHd) {
        this.sceneHd = sceneHd;
    }

    /**
     * The scenic spot the trip goes to.
     */
    public static class SceneHd {
        /**
         * Holds the same spot fields as ScenicspotBean (sid, img, name, score, tickets, level and
         * add), but it is not Serializable, so unlike ScenicspotBean it cannot be passed as a
         * Serializable extra. Being static, it keeps no reference to its JoinBean and can be built
         * on its own.
         */
        private String sid;
        private String img;
        private String name;
        private String score;
        private String tickets;
        private String level;
        private String add;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTickets() {
            return tickets;
        }

        public void setTickets(String tickets) {
            this.tickets = tickets;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getAdd() {
            return add;
        }

        public void setAdd(String add) {
            this.add = add;
        }
    }
}
