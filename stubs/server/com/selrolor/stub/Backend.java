package com.selrolor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The endpoints of the stub server: each answer is computed from the seed data and the state the
 * requests built (users and their keys, follows, plays, comments, votes, messages, orders).
 * A call returns the envelope's inf or throws {@link Fail} (status 1 error, 2 login timed out).
 * Lists page by firstIndex (1-based), 10 rows a page (episodes 20), with isEnd 1 on the last page.
 */
class Backend {

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final class User {
        String id, userNo, userName, imgUrl = "", tel = "", wx = "", device = "", birthday = "", key = "";
        int sex, energy, isNewActivity = 1, isNewContent = 1, isNewMessage = 1;
        long keyTime, vipEnd;
        String popupDay = "";
        final Map<String, String> pushIds = new HashMap<>();
    }

    static final class Comment {
        String id, storyId, userId, content, time, commentId, replyId;
        int episode, praise, tread, isW;
        JsonObject official;
    }

    static final class Msg {
        String id, userId, fromId, relationId, content;
        int type, isRead;
        long time;
    }

    static final class Order {
        String id, userId, goodsName, amount;
        int goodsType;
        long created;
    }

    static final class Play {
        String id, userId, episodeId;
        int seconds;
        long time;
    }

    private static final int PAGE = 10, EPISODE_PAGE = 20;
    private static final long KEY_TTL = 30L * 24 * 3600 * 1000;
    private static final Set<String> SIGN_IN = new HashSet<>(Arrays.asList(
            "weixin!deviceIdLogin", "weixin!uploadMAUserInfo", "app/login!ajaxLogin", "app/user!ajaxSendMsgCode"));

    final JsonObject data;
    private final String base;
    private final long started = System.currentTimeMillis();
    private final Map<String, JsonObject> stories = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Integer> votes = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Play> plays = new ArrayList<>();
    private final Map<String, Map<String, Long>> follows = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq = 10000;

    Backend(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (JsonObject s : objs(data, "stories")) {
            stories.put(str(s, "id"), s);
        }
        for (JsonObject g : objs(data, "categoryGroups")) {
            for (JsonObject c : objs(g, "categories")) {
                categories.put(str(c, "id"), str(c, "name"));
            }
        }
        for (JsonObject o : objs(data, "users")) {
            User u = new User();
            u.id = str(o, "id");
            u.userNo = str(o, "userNo");
            u.userName = str(o, "userName");
            u.imgUrl = "img/user-" + u.id + ".png";
            users.add(u);
        }
        for (String list : new String[]{"comments", "replies"}) {
            for (JsonObject o : objs(data, list)) {
                Comment c = new Comment();
                c.id = str(o, "id");
                c.commentId = o.has("commentId") ? str(o, "commentId") : null;
                c.storyId = c.commentId == null ? str(o, "storyId") : comment(c.commentId).storyId;
                c.episode = c.commentId == null ? num(o, "episode") : comment(c.commentId).episode;
                c.userId = str(o, "userId");
                c.content = str(o, "content");
                c.time = str(o, "time");
                c.praise = num(o, "praise");
                c.tread = num(o, "tread");
                c.isW = num(o, "isW");
                c.official = o.has("official") ? o.getAsJsonObject("official") : null;
                comments.add(c);
            }
        }
    }

    static JsonObject load(String path) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server data: " + path, e);
        }
    }

    // ---------------------------------------------------------------- dispatcher

    Object call(String path, Map<String, String> p, byte[] upload) {
        User me = session(p, !SIGN_IN.contains(path));
        switch (path) {
            // sign-in and account
            case "weixin!deviceIdLogin": {
                String device = need(p, "deviceId");
                return signIn(find(u -> u.device.equals(device), "游客", u -> u.device = device));
            }
            case "weixin!uploadMAUserInfo": {
                need(p, "code");
                JsonObject wx = data.getAsJsonObject("wechat");
                return signIn(find(u -> u.wx.equals(str(wx, "openId")), str(wx, "nickName"), u -> {
                    u.wx = str(wx, "openId");
                    u.imgUrl = str(wx, "imgUrl");
                }));
            }
            case "app/user!ajaxSendMsgCode": {
                String tel = need(p, "tel");
                if (!tel.matches("1\\d{10}")) {
                    throw new Fail(1, "请输入正确的手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(tel, code);
                // The code only goes to the console; no SMS is sent. A caller has to read it here,
                // or through smsCode, before posting it to app/login!ajaxLogin or one of the
                // binding calls.
                System.out.println("stub server: SMS code for " + tel + " is " + code);
                return null;
            }
            case "app/login!ajaxLogin": {
                String tel = checkSms(p);
                return signIn(find(u -> u.tel.equals(tel), "手机用户", u -> u.tel = tel));
            }
            case "app/login!ajaxAddLoginRecord":
                login(me).keyTime = System.currentTimeMillis();
                return userInf(me);
            case "app/user!ajaxGetInfo":
                return userInf(login(me));
            case "app/user!ajaxGetInfoV2":
                return userDetail(login(me));
            case "app/user!ajaxBindTelByCode": {
                checkSms(p);
                if (owner(2, p.get("tel")) != null) {
                    throw new Fail(1, "该手机号已绑定其他账号");
                }
                login(me).tel = p.get("tel");
                return null;
            }
            case "app/binding!ajaxBindingMobile_v2":
                checkSms(p);
                return bind(login(me), 2, p.get("tel"));
            case "app/binding!ajaxBindingWx_v2":
                need(p, "code");
                return bind(login(me), 3, str(data.getAsJsonObject("wechat"), "openId"));
            case "api/binding!ajaxBindDevice":
                return bind(login(me), 4, need(p, "androidId"));
            case "app/binding!ajaxDelUser":
                return keepAccount(login(me), p);
            case "app/user!ajaxUploadIcon": {
                login(me);
                if (upload == null) {
                    throw new Fail(1, "请选择图片");
                }
                String name = "img/upload-" + next() + ".png";
                uploads.put(name, upload);
                return m("imgUrl", name);
            }
            case "app/user!ajaxUpdateUser": {
                login(me);
                if (need(p, "userName").length() > 20) {
                    throw new Fail(1, "昵称不能超过20个字");
                }
                me.userName = p.get("userName");
                me.imgUrl = p.getOrDefault("imgUrl", me.imgUrl);
                me.birthday = p.getOrDefault("birthday", "");
                me.sex = integer(p, "sex", 0);
                return null;
            }
            case "app/user!ajaxGetSetting":
                return noticeSetting(login(me));
            case "app/user!ajaxUpdSetting":
                login(me).isNewActivity = flag(p, "isNewActivity");
                me.isNewContent = flag(p, "isNewContent");
                me.isNewMessage = flag(p, "isNewMessage");
                return noticeSetting(me);
            case "app/setting!ajaxGetSetting": {
                JsonObject car = data.getAsJsonObject("carMode");
                JsonObject s = story(str(car, "storyId"));
                String play = lastPlayed(me, s);
                return m("isAutoPlay", num(car, "isAutoPlay"), "isBindingTel", me != null && !me.tel.isEmpty() ? 1 : 0,
                        "isLoginPlay", me != null && play != null ? 1 : 0, "isOnline", 1,
                        "stroyData", m("jumpStoryName", str(s, "name"), "jumpStoryId", str(s, "id"),
                                "playId", play != null ? play : episodeId(s, 1)));
            }
            case "app/pushIdentity!ajaxAddDevice":
                login(me).pushIds.put(p.getOrDefault("type", "az"), need(p, "registrationId"));
                return null;
            case "api/pushDevice!ajaxAddDeviceId":
                login(me).pushIds.put(need(p, "platform"), need(p, "deviceId"));
                return null;
            case "app/popup!ajaxUserPopup": {
                String today = day(System.currentTimeMillis());
                if (me != null && today.equals(me.popupDay)) {
                    return m("imgUrl", "", "jumpData", null);
                }
                if (me != null) {
                    me.popupDay = today;
                }
                return data.get("popup");
            }
            case "app/popup!ajaxAddClickView":
            case "app/advertisement!ajaxAdvertisementReport":
            case "app/welfareDailyTasksRecord!ajaxAddShare":
            case "api/playErrRecord!ajaxReport":
                counters.merge(path + "/" + p.getOrDefault("id", me == null ? "" : me.id), 1, Integer::sum);
                return null;
            case "app/groupsSetting!ajaxGetPassword":
                if (vipDays(login(me)) == 0) {
                    throw new Fail(1, "开通会员后才能加入会员群");
                }
                return data.get("group");
            case "app/stationMessage!ajaxGetList": {
                login(me);
                List<Object> rows = mine(messages, x -> x.userId.equals(me.id)).stream()
                        .sorted(Comparator.comparingLong((Msg x) -> x.time).reversed()).map(this::message)
                        .collect(Collectors.toList());
                return page(rows, p, "dataArr", PAGE);
            }
            case "app/stationMessage!ajaxReadMessage":
                myMessage(login(me), p).isRead = 1;
                return null;
            case "app/stationMessage!ajaxDelMessage":
                messages.remove(myMessage(login(me), p));
                return null;
            case "app/stationMessage!ajaxReadAll":
                mine(messages, x -> x.userId.equals(login(me).id)).forEach(x -> x.isRead = 1);
                return null;

            // home, search, browse
            case "app/indexLayout!ajaxGetList":
                return m("data", expand(data.get("index")));
            case "app/index!ajaxGetIndexInfo":
                return m("arr", byPlays(s -> true).stream().map(s -> m("id", str(s, "id"), "name", str(s, "name"),
                        "imgUrl", cover(s), "rNum", playNum(s), "shortInfo", str(s, "content"))).collect(Collectors.toList()),
                        "newArr", ranked(rankingDef("34")).stream().map(this::brief).collect(Collectors.toList()));
            case "app/index!ajaxGetSearchWord":
                return m("arr", data.get("searchWords"));
            case "app/index!ajaxSearchStory": {
                String word = need(p, "keyWord");
                return page(byPlays(s -> matches(s, word)).stream().map(this::searchStory).collect(Collectors.toList()),
                        p, "arr", PAGE);
            }
            case "app/index!ajaxSearchEpisode": {
                String word = need(p, "keyWord").toLowerCase();
                List<Object> rows = new ArrayList<>();
                for (JsonObject s : byPlays(s -> true)) {
                    for (int n = 1; n <= num(s, "episodes"); n++) {
                        if ((str(s, "name") + episodeName(s, n)).toLowerCase().contains(word)) {
                            rows.add(searchEpisode(s, n));
                        }
                    }
                }
                return page(rows, p, "arr", PAGE);
            }
            case "app/classifyCategoryList!ajaxGetList":
                return m("data", categories.entrySet().stream().map(c -> m("id", c.getKey(), "name", c.getValue()))
                        .collect(Collectors.toList()));
            case "app/classifyCategory!ajaxGetList":
                return m("data", objs(data, "categoryGroups").stream().map(g -> m("name", str(g, "name"),
                        "classifyArr", g.get("categories"))).collect(Collectors.toList()));
            case "app/classifyCategoryList!ajaxGetInfo": {
                String id = need(p, "id");
                if (!categories.containsKey(id)) {
                    throw new Fail(1, "分类不存在");
                }
                return page(byPlays(s -> strs(s, "categories").contains(id)).stream().map(this::card)
                        .collect(Collectors.toList()), p, "storyArr", PAGE);
            }
            case "app/storyRankClassify!ajaxGetList":
                return page(objs(data, "rankGroups").stream().map(this::rankGroup).collect(Collectors.toList()),
                        p, "data", PAGE);
            case "app/storyRankList!ajaxGetInfo": {
                JsonObject r = rankingDef(need(p, "id"));
                return m("name", str(r, "name"), "explains", str(r, "explains"),
                        "storyArr", ranked(r).stream().map(this::card).collect(Collectors.toList()),
                        "dataMore", objs(data, "rankings").stream().filter(o -> o != r).map(this::rankRow)
                                .collect(Collectors.toList()));
            }
            case "app/storySpecial!ajaxGetList":
                return page(objs(data, "topics").stream().map(t -> m("id", str(t, "id"), "name", str(t, "name"),
                        "imgUrl", "img/topic-" + str(t, "id") + ".png", "storyCount", String.valueOf(strs(t, "stories").size()),
                        "viewCount", String.valueOf(num(t, "viewCount") + counters.getOrDefault("topic/" + str(t, "id"), 0))))
                        .collect(Collectors.toList()), p, "data", PAGE);
            case "app/advertisement!ajaxGetAdvertisement": {
                int slot = integer(p, "id", -1);
                List<JsonObject> ads = objs(data, "ads").stream().filter(a -> num(a, "slot") == slot)
                        .collect(Collectors.toList());
                return m("arr", ads.isEmpty() ? new ArrayList<>() : Arrays.asList(m("arr", ads)));
            }

            // stories and episodes
            case "app/story!ajaxGetStoryInfo":
            case "app/story!ajaxGetStoryInfo_v2":
                return storyDetail(me, story(need(p, "id")));
            case "app/episode!ajaxGetList": {
                JsonObject s = story(need(p, "id"));
                List<Object> rows = new ArrayList<>();
                for (int i = 1; i <= Math.min(EPISODE_PAGE, num(s, "episodes")); i++) {
                    rows.add(episodeNew(me, s, integer(p, "orderType", 0) == 1 ? num(s, "episodes") + 1 - i : i));
                }
                return m("arr", rows);
            }
            case "app/episode!ajaxGetStoryEpisode": {
                JsonObject s = story(need(p, "id"));
                List<Object> rows = new ArrayList<>();
                for (int i = 1; i <= num(s, "episodes"); i++) {
                    rows.add(episodeRow(me, s, integer(p, "orderType", 0) == 1 ? num(s, "episodes") + 1 - i : i));
                }
                Map<String, Object> page = page(rows, p, "arr", EPISODE_PAGE);
                page.put("episodeNum", num(s, "episodes"));
                page.put("playPrivilege", canPlay(me, s, Integer.MAX_VALUE) ? 0 : num(s, "privilege"));
                return page;
            }
            case "app/episode!ajaxGetEipisodeInfo": {
                String id = need(p, "id");
                return episodeInf(me, story(storyOf(id)), order(id));
            }
            case "app/episode!ajaxGetUpDownEpisode": {
                String id = need(p, "id");
                JsonObject s = story(storyOf(id));
                int n = order(id) + (integer(p, "type", 1) == 1 ? 1 : -1);
                if (n < 1 || n > num(s, "episodes")) {
                    throw new Fail(1, n < 1 ? "已经是第一集了" : "已经是最后一集了");
                }
                return episodeInf(me, s, n);
            }
            case "app/episode!ajaxGetPlayUrl": {
                String id = need(p, "id");
                JsonObject s = story(storyOf(id));
                int n = order(id);
                if (!canPlay(me, s, n)) {
                    return m("url", "", "type", num(s, "privilege"), "prId", "0");
                }
                String prId = "0";
                if (me != null) {
                    Play play = new Play();
                    play.id = prId = next();
                    play.userId = me.id;
                    play.episodeId = id;
                    play.time = System.currentTimeMillis();
                    plays.add(play);
                }
                return m("url", audioUrl(id, integer(p, "isLowAudio", 0) == 1), "type", 0, "prId", prId);
            }
            case "app/cul!ajaxReportPlayStatus": {
                String id = need(p, "id");
                Play play = plays.stream().filter(x -> x.id.equals(id) && me != null && x.userId.equals(me.id))
                        .findFirst().orElseThrow(() -> new Fail(1, "播放记录不存在"));
                play.seconds = (int) Double.parseDouble(p.getOrDefault("currentTime", "0"));
                play.time = System.currentTimeMillis();
                return null;
            }
            case "app/episode!ajaxGetDownUrl": {
                JsonObject s = story(need(p, "id"));
                int from = Math.max(1, integer(p, "startNum", 1));
                int to = Math.min(num(s, "episodes"), integer(p, "endNum", 0));
                List<Object> rows = new ArrayList<>();
                for (int n = from; n <= to; n++) {
                    if (canPlay(me, s, n)) {
                        rows.add(m("id", episodeId(s, n), "url", audioUrl(episodeId(s, n), false), "title", episodeName(s, n),
                                "storyId", str(s, "id"), "storyName", str(s, "name"), "storyIcon", cover(s)));
                    }
                }
                if (rows.isEmpty()) {
                    throw new Fail(1, from > to ? "请选择要下载的集数" : "所选集数需开通会员或购买后下载");
                }
                return m("arr", rows, "storyId", str(s, "id"), "storyImgUrl", cover(s), "storyName", str(s, "name"));
            }
            case "app/history!ajaxGetPlayHistory": {
                login(me);
                Map<String, Play> last = new LinkedHashMap<>();
                mine(plays, x -> x.userId.equals(me.id)).stream().sorted(Comparator.comparingLong((Play x) -> x.time).reversed())
                        .forEach(x -> last.putIfAbsent(storyOf(x.episodeId), x));
                return page(last.values().stream().map(x -> {
                    JsonObject s = story(storyOf(x.episodeId));
                    return m("time", fmt(x.time), "storyId", str(s, "id"), "storyName", str(s, "name"), "storyImgUrl", cover(s),
                            "episodeId", x.episodeId, "episodeName", episodeName(s, order(x.episodeId)),
                            "orderNo", order(x.episodeId) - 1, "listenTime", x.seconds, "duration", num(s, "seconds"),
                            "eNum", num(s, "episodes"));
                }).collect(Collectors.toList()), p, "arr", PAGE);
            }
            case "app/follow!ajaxFollowStory": {
                JsonObject s = story(need(p, "id"));
                Map<String, Long> mine = follows.computeIfAbsent(login(me).id, k -> new LinkedHashMap<>());
                if (mine.remove(str(s, "id")) == null) {
                    mine.put(str(s, "id"), System.currentTimeMillis());
                }
                return m("isF", mine.containsKey(str(s, "id")) ? 1 : 0, "fNum", followNum(s));
            }
            case "app/follow!ajaxGetFollow": {
                List<Object> rows = new ArrayList<>();
                follows.getOrDefault(login(me).id, new HashMap<>()).entrySet().stream()
                        .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
                            Map<String, Object> row = card(story(e.getKey()));
                            row.put("createTime", fmt(e.getValue()));
                            row.put("lastEpisodeName", episodeName(story(e.getKey()), num(story(e.getKey()), "episodes")));
                            rows.add(row);
                        });
                return page(rows, p, "arr", PAGE);
            }
            case "app/urgeMoreStoryRecord!ajaxUrgeStory": {
                JsonObject s = story(need(p, "storyId"));
                if (num(s, "status") != 1) {
                    throw new Fail(1, "该作品已完结");
                }
                return m("isUrge", counters.merge("urge/" + login(me).id + "/" + str(s, "id"), 1, Integer::sum) > 1 ? 1 : 0);
            }
            case "app/userBuyRecord!ajaxGetList": {
                Map<String, Object> rows = new LinkedHashMap<>();
                bought(login(me)).forEach(b -> {
                    JsonObject s = story(storyOf(str(b, "episodeId")));
                    rows.putIfAbsent(str(s, "id"), m("storyId", str(s, "id"), "storyName", str(s, "name"),
                            "storyImgUrl", cover(s), "time", str(b, "time")));
                });
                return page(new ArrayList<>(rows.values()), p, "arr", PAGE);
            }
            case "app/userBuyRecord!ajaxGetInfo": {
                JsonObject s = story(need(p, "id"));
                return page(bought(login(me)).stream().filter(b -> storyOf(str(b, "episodeId")).equals(str(s, "id")))
                        .map(b -> m("episodeName", episodeName(s, order(str(b, "episodeId"))),
                                "energyNum", num(b, "energyNum"), "createTime", str(b, "time")))
                        .collect(Collectors.toList()), p, "data", PAGE);
            }

            // comments
            case "app/comment!ajaxGetList": {
                String id = need(p, "id");
                boolean ofEpisode = integer(p, "type", 0) == 1;
                List<Comment> list = mine(comments, c -> c.commentId == null && (ofEpisode
                        ? id.equals(episodeId(stories.get(c.storyId), c.episode)) : id.equals(c.storyId)));
                return page(sorted(list, integer(p, "orderType", 0)).stream().map(c -> comment(me, c))
                        .collect(Collectors.toList()), p, "dataArr", PAGE);
            }
            case "app/comment!ajaxCommentAdd": {
                String id = need(p, "id");
                Comment c = new Comment();
                c.storyId = stories.containsKey(id) ? id : storyOf(id);
                c.episode = stories.containsKey(id) ? 0 : order(id);
                if (c.episode < 0 || c.episode > num(story(c.storyId), "episodes")) {
                    throw new Fail(1, "剧集不存在");
                }
                return comment(me, add(login(me), c, p));
            }
            case "app/comment!ajaxGetInfo": {
                Comment c = topComment(need(p, "id"));
                Map<String, Object> row = comment(me, c);
                JsonObject s = story(c.storyId);
                row.put("storyData", m("id", str(s, "id"), "name", str(s, "name"), "imgUrl", cover(s),
                        "author", authorName(s), "anchorNames", str(s, "anchor")));
                return row;
            }
            case "app/comment!ajaxPraiseOrTread":
                return vote(login(me), topComment(need(p, "id")), integer(p, "type", -1));
            case "app/commentReply!ajaxPraiseOrTread":
                return vote(login(me), reply(need(p, "id")), integer(p, "type", -1));
            case "app/comment!ajaxCommentDel":
                delete(login(me), topComment(need(p, "id")));
                return null;
            case "app/commentReply!ajaxCommentReplyDel":
                delete(login(me), reply(need(p, "id")));
                return null;
            case "app/commentReply!ajaxGetList": {
                String id = topComment(need(p, "id")).id;
                return total(page(sorted(mine(comments, c -> id.equals(c.commentId)), integer(p, "orderType", 0)).stream()
                        .map(c -> comment(me, c)).collect(Collectors.toList()), p, "dataArr", PAGE),
                        mine(comments, c -> id.equals(c.commentId)).size());
            }
            case "app/commentReply!ajaxCommentReplyAdd": {
                Comment top = topComment(need(p, "storyCommentId"));
                Comment c = new Comment();
                c.commentId = top.id;
                c.storyId = top.storyId;
                c.episode = top.episode;
                String to = p.get("storyCommentReplyId");
                c.replyId = to == null || to.isEmpty() ? null : reply(to).id;
                add(login(me), c, p);
                notify(c.replyId == null ? top : comment(c.replyId), me, c.replyId == null ? 2 : 7, c.content, top.id);
                return comment(me, c);
            }
            case "app/comment!ajaxGetPraiseList": {
                Comment c = topComment(need(p, "id"));
                List<Object> rows = new ArrayList<>();
                votes.forEach((k, v) -> {
                    if (v == 0 && k.startsWith(c.id + "/")) {
                        User u = user(k.substring(c.id.length() + 1));
                        rows.add(0, m("userName", u.userName, "userNo", u.userNo, "imgUrl", u.imgUrl,
                                "isVip", vipDays(u) > 0 ? 1 : 0));
                    }
                });
                return total(page(rows, p, "dataArr", PAGE), rows.size());
            }
            case "app/comment!ajaxGetListByUser": {
                Map<String, List<Comment>> byStory = new LinkedHashMap<>();
                sorted(mine(comments, c -> c.commentId == null && c.userId.equals(login(me).id)), 1)
                        .forEach(c -> byStory.computeIfAbsent(c.storyId, k -> new ArrayList<>()).add(c));
                return page(byStory.entrySet().stream().map(e -> {
                    JsonObject s = story(e.getKey());
                    return m("id", str(s, "id"), "name", str(s, "name"), "imgUrl", cover(s), "author", authorName(s),
                            "commentCount", e.getValue().size(), "time", e.getValue().get(0).time,
                            "content", e.getValue().get(0).content);
                }).collect(Collectors.toList()), p, "dataArr", PAGE);
            }
            case "app/comment!ajaxGetInfoByUser": {
                String id = story(need(p, "id")).get("id").getAsString();
                return page(sorted(mine(comments, c -> c.commentId == null && c.storyId.equals(id)
                        && c.userId.equals(login(me).id)), 1).stream().map(c -> comment(me, c))
                        .collect(Collectors.toList()), p, "dataArr", PAGE);
            }

            // billing: orders are created and pay parameters handed out, but nothing ever pays them
            case "app/vipInfo!ajaxGetList":
                return m("type", 0, "data", data.get("vips"), "paymentArr", data.get("payments"));
            case "app/userEnergy!ajaxGetList":
                return m("type", 1, "data", data.get("tickets"), "paymentArr", data.get("payments"));
            case "app/orderTotal!ajaxAddVipOrderById":
                return m("userOrderId", order(login(me), "vips", need(p, "id"), 1).id);
            case "app/orderTotal!ajaxAddUserEnergyOrderById":
                return m("userOrderId", order(login(me), "tickets", need(p, "id"), 0).id);
            case "app/orderTotal!ajaxGetPayInfo": {
                String id = need(p, "id");
                Order o = mine(orders, x -> x.id.equals(id) && x.userId.equals(login(me).id)).stream().findFirst()
                        .orElseThrow(() -> new Fail(1, "订单不存在"));
                if (secondsLeft(o) == 0) {
                    throw new Fail(1, "订单已关闭，请重新下单");
                }
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                String prepay = "wx" + o.id + o.created;
                // The pay parameters hold a fixed app id and merchant id. paySign is an MD5 of
                // four fields only, with no merchant key, so these parameters cannot complete a
                // real WeChat payment. Nothing here marks the order paid afterwards.
                return m("appId", "YOUR_WX_APP_ID", "mchId", "stub-mch", "prepayId", prepay, "nonceStr", nonce,
                        "timestamp", stamp, "packageStr", "Sign=WXPay",
                        "paySign", md5("appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&prepayid=" + prepay + "&timestamp=" + stamp));
            }
            case "app/orderTotal!ajaxOrderList": {
                int type = integer(p, "orderType", 99);
                return page(mine(orders, o -> o.userId.equals(login(me).id) && (type == 99 || status(o) == type)).stream()
                        .sorted(Comparator.comparingLong((Order o) -> o.created).reversed())
                        .map(o -> m("id", o.id, "amount", o.amount, "createTime", fmt(o.created), "goodsName", o.goodsName,
                                "endTime", secondsLeft(o), "orderStatus", status(o)))
                        .collect(Collectors.toList()), p, "data", PAGE);
            }
            case "app/orderTotal!ajaxOrderOverdue": {
                int type = integer(p, "orderType", 1);
                List<Order> open = mine(orders, o -> o.userId.equals(login(me).id) && o.goodsType == type && status(o) == 0);
                return m("orderCount", open.size(),
                        "endTime", open.stream().mapToInt(this::secondsLeft).max().orElse(0));
            }
            case "api/orderTotal!ajaxGetWxAutoId": {
                login(me);
                String vip = need(p, "vipId");
                objs(data, "vips").stream().filter(v -> str(v, "id").equals(vip)).findFirst()
                        .orElseThrow(() -> new Fail(1, "会员套餐不存在"));
                return m("pre_entrustweb_id", "entrust" + md5(me.id + "/" + vip).substring(0, 16));
            }

            // versions
            case "app/version!ajaxGetVerion": {
                JsonObject latest = versions().get(0);
                boolean newer = num(latest, "versionNum") > integer(p, "versionCode", 0);
                return m("versionNum", num(latest, "versionNum"), "needUpdate", newer ? num(latest, "needUpdate") : 0,
                        "versionName", str(latest, "versionName"), "content", str(latest, "content"));
            }
            case "app/version!ajaxGetVerionList":
                return m("data", m("arr", versions()));
            case "app/version!ajaxGetVerionInfo": {
                String id = need(p, "id");
                return versions().stream().filter(v -> str(v, "id").equals(id)).findFirst()
                        .orElseThrow(() -> new Fail(1, "版本不存在"));
            }
            default:
                throw new Fail(1, "接口不存在：" + path);
        }
    }

    /** The generated cover and audio files and the uploaded icons; null for any other path. */
    byte[] file(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        // Cover and avatar images are made on the fly rather than stored. Each is a 96×96 PNG in
        // one flat colour, with the hue taken from the low byte of the path's hash, so the same
        // path always gives the same colour.
        if (path.startsWith("img/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int i = 0; i < 96 * 96; i++) {
                img.setRGB(i % 96, i / 96, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (path.startsWith("audio/") && path.endsWith(".wav")) {
            // Audio is also made on the fly and is always silent. The episode id is the story id
            // plus a three-digit number, and "-low" selects 8000 samples a second instead of
            // 16000. For example, "audio/S1002-low.wav" gives story "S1", episode 2, 8000 samples
            // a second, and a length of the story's "seconds".
            String id = path.substring(6, path.length() - 4).replace("-low", "");
            JsonObject s = stories.get(id.length() > 3 ? id.substring(0, id.length() - 3) : "");
            if (s == null || order(id) < 1 || order(id) > num(s, "episodes")) {
                return null;
            }
            return wav(path.contains("-low") ? 8000 : 16000, num(s, "seconds"));
        }
        return null;
    }

    /** A silent 8-bit mono PCM WAV of the given length. */
    private static byte[] wav(int rate, int seconds) {
        int size = rate * seconds;
        byte[] b = new byte[44 + size];
        Arrays.fill(b, 44, b.length, (byte) 0x80);
        int[] header = {0x46464952, 36 + size, 0x45564157, 0x20746d66, 16, 0x00010001, rate, rate, 0x00080001,
                0x61746164, size};
        for (int i = 0; i < header.length; i++) {
            for (int k = 0; k < 4; k++) {
                b[i * 4 + k] = (byte) (header[i] >>> (8 * k));
            }
        }
        return b;
    }

    // ---------------------------------------------------------------- users and sessions

    /** The user of the request's key; null without a key. An unknown or expired key times out. */
    private User session(Map<String, String> p, boolean check) {
        String key = p.get("key");
        if (key == null || key.isEmpty() || key.equals("null")) {
            return null;
        }
        User u = users.stream().filter(x -> key.equals(x.key)).findFirst().orElse(null);
        if (u != null && System.currentTimeMillis() - u.keyTime < KEY_TTL) {
            return u;
        }
        if (check) {
            throw new Fail(2, "登录已过期，请重新登录");
        }
        return null;
    }

    /**
     * The user's purchases, newest first: the data's "purchases" rows (userNo, episodeId, energyNum,
     * time). Billing adds none; only a test puts rows there.
     */
    private List<JsonObject> bought(User me) {
        // Purchases come only from the seed data's "purchases" rows. No endpoint here sells an
        // episode or adds a row, so isBuy is always 0 and canPlay never counts a purchase.
        return objs(data, "purchases").stream().filter(b -> str(b, "userNo").equals(me.userNo))
                .sorted(Comparator.comparing((JsonObject b) -> str(b, "time")).reversed()).collect(Collectors.toList());
    }

    private static User login(User me) {
        if (me == null) {
            throw new Fail(2, "请先登录");
        }
        return me;
    }

    private User find(Predicate<User> match, String name, java.util.function.Consumer<User> init) {
        User u = users.stream().filter(match).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = next();
            u.userNo = "8" + u.id;
            u.userName = name + u.userNo.substring(2);
            u.imgUrl = "img/user-" + u.id + ".png";
            init.accept(u);
            users.add(u);
        }
        return u;
    }

    private Map<String, Object> signIn(User u) {
        u.key = UUID.randomUUID().toString().replace("-", "");
        u.keyTime = System.currentTimeMillis();
        return userInf(u);
    }

    private String checkSms(Map<String, String> p) {
        String code = smsCodes.get(need(p, "tel"));
        if (code == null || !code.equals(p.get("code"))) {
            throw new Fail(1, "验证码错误");
        }
        smsCodes.remove(p.get("tel"));
        return p.get("tel");
    }

    String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** The account holding an identity: bindType 2 phone, 3 WeChat, 4 device. */
    private User owner(int type, String id) {
        return users.stream().filter(u -> id.equals(type == 2 ? u.tel : type == 3 ? u.wx : u.device)).findFirst()
                .orElse(null);
    }

    private static void setIdentity(User u, int type, String id) {
        if (type == 2) {
            u.tel = id;
        } else if (type == 3) {
            u.wx = id;
        } else {
            u.device = id;
        }
    }

    /**
     * Binds an identity to the user. If another account holds it: a guest (no phone, no WeChat)
     * moves to that account (its key comes back in newUserId), a registered user is asked which
     * account to keep (isBinding 1, the current account in the c* fields).
     */
    private Map<String, Object> bind(User me, int type, String id) {
        User other = owner(type, id);
        Map<String, Object> r = m("isBinding", 0, "bindType", type, "platformUserId", id);
        if (other == null || other == me) {
            setIdentity(me, type, id);
            other = me;
        } else if (me.tel.isEmpty() && me.wx.isEmpty()) {
            signIn(other);
        } else {
            r.put("isBinding", 1);
            account(r, "", other);
            account(r, "c", me);
            return r;
        }
        r.put("newUserId", other.key);
        r.put("newUserNo", other.userNo);
        account(r, "", other);
        return r;
    }

    private void account(Map<String, Object> r, String prefix, User u) {
        boolean c = !prefix.isEmpty();
        r.put(prefix + (c ? "UserId" : "userId"), u.id);
        r.put(prefix + (c ? "UserName" : "userName"), u.userName);
        r.put(prefix + (c ? "UserNo" : "userNo"), u.userNo);
        r.put(prefix + (c ? "UserImgUrl" : "userImgUrl"), u.imgUrl);
        r.put(prefix + (c ? "VipDay" : "vipDay"), String.valueOf(vipDays(u)));
        r.put(prefix + (c ? "EnergyPoint" : "energyPoint"), String.valueOf(u.energy));
        r.put(prefix + (c ? "Integral" : "integral"), "0");
    }

    /**
     * Keeps userId, deletes userIdDel, and gives the kept account the disputed identity. The app
     * sends bindingType 1 for a phone, 0 for WeChat or a device.
     */
    private Map<String, Object> keepAccount(User me, Map<String, String> p) {
        String id = need(p, "platformUserId");
        int type = integer(p, "bindingType", 0) == 1 ? 2 : owner(3, id) != null ? 3 : 4;
        User holder = owner(type, id);
        User keep = user(need(p, "userId"));
        User drop = user(need(p, "userIdDel"));
        Set<User> pair = new HashSet<>(Arrays.asList(me, holder));
        if (keep == drop || !pair.contains(keep) || !pair.contains(drop)) {
            throw new Fail(1, "账号信息有误");
        }
        users.remove(drop);
        setIdentity(keep, type, p.get("platformUserId"));
        return signIn(keep);
    }

    private User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElseThrow(() -> new Fail(1, "用户不存在"));
    }

    private Map<String, Object> userInf(User u) {
        return m("key", u.key, "img", u.imgUrl, "tel", u.tel, "userNo", u.userNo, "energy", u.energy,
                "vipDays", vipDays(u));
    }

    private Map<String, Object> userDetail(User u) {
        return m("userId", u.id, "userName", u.userName, "userNo", u.userNo, "signStr", "", "tel", u.tel,
                "imgUrl", u.imgUrl, "energy", u.energy, "birthday", u.birthday,
                "messageCount", mine(messages, x -> x.userId.equals(u.id) && x.isRead == 0).size(), "sex", u.sex,
                "isMobile", u.tel.isEmpty() ? 0 : 1, "isWx", u.wx.isEmpty() ? 0 : 1, "isApple", 0,
                "ideviceId", u.device, "isVip", vipDays(u) > 0 ? 1 : 0, "vipDays", vipDays(u),
                "energyCount", u.energy, "isDevice", u.device.isEmpty() ? 0 : 1);
    }

    private static Map<String, Object> noticeSetting(User u) {
        return m("isNewActivity", u.isNewActivity, "isNewContent", u.isNewContent, "isNewMessage", u.isNewMessage);
    }

    private static int vipDays(User u) {
        long left = u.vipEnd - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 86399999L) / 86400000L);
    }

    private Msg myMessage(User me, Map<String, String> p) {
        String id = need(p, "id");
        return mine(messages, x -> x.id.equals(id) && x.userId.equals(me.id)).stream().findFirst()
                .orElseThrow(() -> new Fail(1, "消息不存在"));
    }

    private Map<String, Object> message(Msg x) {
        User from = users.stream().filter(u -> u.id.equals(x.fromId)).findFirst().orElse(null);
        return m("id", x.id, "content", x.content, "createTime", fmt(x.time), "headImgUrl", from == null ? "" : from.imgUrl,
                "operateName", from == null ? "" : from.userName, "relationId", x.relationId, "type", x.type,
                "isVip", from != null && vipDays(from) > 0 ? 1 : 0, "isRead", x.isRead);
    }

    /** Tells the author of a comment or reply what another user did to it (type as MessageNotifyActivity reads it). */
    private void notify(Comment target, User from, int type, String content, String commentId) {
        if (target.userId.equals(from.id)) {
            return;
        }
        Msg x = new Msg();
        x.id = next();
        x.userId = target.userId;
        x.fromId = from.id;
        x.type = type;
        x.content = content;
        x.relationId = commentId;
        x.time = System.currentTimeMillis();
        messages.add(x);
    }

    // ---------------------------------------------------------------- stories

    private JsonObject story(String id) {
        JsonObject s = stories.get(id);
        if (s == null) {
            throw new Fail(1, "作品不存在");
        }
        return s;
    }

    private static String storyOf(String episodeId) {
        return episodeId.length() > 3 ? episodeId.substring(0, episodeId.length() - 3) : "";
    }

    private static int order(String episodeId) {
        try {
            return Integer.parseInt(episodeId.substring(Math.max(0, episodeId.length() - 3)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String episodeId(JsonObject s, int n) {
        return str(s, "id") + String.format("%03d", n);
    }

    private static String episodeName(JsonObject s, int n) {
        List<String> titles = strs(s, "titles");
        return "第" + n + "集" + (n <= titles.size() ? " " + titles.get(n - 1) : "");
    }

    private static String cover(JsonObject s) {
        return "img/story-" + str(s, "id") + ".png";
    }

    private String audioUrl(String episodeId, boolean low) {
        return base + "audio/" + episodeId + (low ? "-low" : "") + ".wav";
    }

    private String authorName(JsonObject s) {
        return objs(data, "authors").stream().filter(a -> str(a, "id").equals(str(s, "authorId")))
                .map(a -> str(a, "name")).findFirst().orElse("");
    }

    private String types(JsonObject s) {
        return strs(s, "categories").stream().map(categories::get).collect(Collectors.joining("|")) + "|";
    }

    private long playNum(JsonObject s) {
        return num(s, "playNum") + plays.stream().filter(x -> storyOf(x.episodeId).equals(str(s, "id"))).count();
    }

    private int followNum(JsonObject s) {
        return num(s, "followNum") + (int) follows.values().stream().filter(f -> f.containsKey(str(s, "id"))).count();
    }

    private boolean followed(User me, JsonObject s) {
        return me != null && follows.getOrDefault(me.id, new HashMap<>()).containsKey(str(s, "id"));
    }

    private long limitFreeTime(JsonObject s) {
        return s.has("limitFreeHours") ? started + num(s, "limitFreeHours") * 3600000L : 0;
    }

    private int episodePrivilege(JsonObject s, int n) {
        return n <= num(s, "freeEpisodes") ? 0 : num(s, "privilege");
    }

    /** Free episodes, a limited-free story, and VIP stories for a VIP; nothing is ever bought. */
    private boolean canPlay(User me, JsonObject s, int n) {
        int privilege = n == Integer.MAX_VALUE ? num(s, "privilege") : episodePrivilege(s, n);
        return privilege == 0 || System.currentTimeMillis() < limitFreeTime(s)
                || (privilege != 2 && me != null && vipDays(me) > 0);
    }

    private Play lastPlay(User me, String episodeOrStory) {
        return me == null ? null : plays.stream().filter(x -> x.userId.equals(me.id)
                && (x.episodeId.equals(episodeOrStory) || storyOf(x.episodeId).equals(episodeOrStory)))
                .max(Comparator.comparingLong(x -> x.time)).orElse(null);
    }

    private String lastPlayed(User me, JsonObject s) {
        Play last = lastPlay(me, str(s, "id"));
        return last == null ? null : last.episodeId;
    }

    private List<JsonObject> byPlays(Predicate<JsonObject> filter) {
        return stories.values().stream().filter(filter).sorted(Comparator.comparingLong(this::playNum).reversed())
                .collect(Collectors.toList());
    }

    private boolean matches(JsonObject s, String word) {
        String all = str(s, "name") + " " + authorName(s) + " " + str(s, "anchor") + " " + strs(s, "labels") + " " + types(s);
        return all.toLowerCase().contains(word.toLowerCase());
    }

    /** A story as the app's story cards read it (IndexStoryDetailInfo, ranking/classify rows). */
    private Map<String, Object> card(JsonObject s) {
        int privilege = num(s, "privilege");
        return m("storyId", str(s, "id"), "storyName", str(s, "name"), "storyImgUrl", cover(s),
                "introduction", str(s, "content"), "content", str(s, "content"), "anchorNames", str(s, "anchor"),
                "author", authorName(s), "eNum", num(s, "episodes"), "fNum", followNum(s),
                "isV", privilege == 1 || privilege == 3 ? 1 : 0, "labels", String.join(",", strs(s, "labels")),
                "pNum", playNum(s), "pr", privilege, "sortScore", s.get("score").getAsDouble(),
                "storyTypes", types(s), "status", num(s, "status"), "tag", 0);
    }

    private Map<String, Object> brief(JsonObject s) {
        return m("id", str(s, "id"), "name", str(s, "name"), "imgUrl", cover(s), "pNum", playNum(s),
                "shortInfo", str(s, "content"), "eNum", num(s, "episodes"),
                "st", num(s, "status") == 0 ? "已完结" : "连载中");
    }

    private Map<String, Object> searchStory(JsonObject s) {
        return m("id", str(s, "id"), "storyId", str(s, "id"), "name", str(s, "name"), "imgUrl", cover(s),
                "labels", String.join(" ", strs(s, "labels")), "anchorNames", str(s, "anchor"),
                "authors", authorName(s), "isV", (Integer) card(s).get("isV"), "status", num(s, "status"),
                "episodeNum", num(s, "episodes"), "duration", num(s, "seconds") * num(s, "episodes"),
                "playNum", playNum(s), "layoutType", 0);
    }

    private Map<String, Object> searchEpisode(JsonObject s, int n) {
        Map<String, Object> row = searchStory(s);
        row.put("id", episodeId(s, n));
        row.put("name", episodeName(s, n));
        row.put("storyName", str(s, "name"));
        row.put("duration", num(s, "seconds"));
        row.put("layoutType", 1);
        return row;
    }

    private String publishDay(JsonObject s, int n) {
        try {
            return day(new SimpleDateFormat("yyyy-MM-dd").parse(str(s, "createTime")).getTime() + (n - 1) * 86400000L);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> episodeNew(User me, JsonObject s, int n) {
        return m("id", episodeId(s, n), "name", episodeName(s, n), "orderNum", n, "isBuy", 0,
                "isNew", num(s, "status") == 1 && n == num(s, "episodes") ? 1 : 0,
                "playPrivilege", canPlay(me, s, n) ? 0 : episodePrivilege(s, n));
    }

    private Map<String, Object> episodeRow(User me, JsonObject s, int n) {
        Play last = lastPlay(me, episodeId(s, n));
        return m("id", episodeId(s, n), "name", episodeName(s, n), "time", publishDay(s, n),
                "duration", String.valueOf(num(s, "seconds")), "listenTime", String.valueOf(last == null ? 0 : last.seconds),
                "path", canPlay(me, s, n) ? audioUrl(episodeId(s, n), false) : "", "isBuy", 0,
                "isListen", last == null ? 0 : 1, "privilege", canPlay(me, s, n) ? 0 : episodePrivilege(s, n),
                "pNum", plays.stream().filter(x -> x.episodeId.equals(episodeId(s, n))).count(), "state", 0);
    }

    /** The player's episode info (orderNo is 0-based there). */
    private Map<String, Object> episodeInf(User me, JsonObject s, int n) {
        if (n < 1 || n > num(s, "episodes")) {
            throw new Fail(1, "剧集不存在");
        }
        String id = episodeId(s, n);
        Map<String, Object> r = m("id", id, "name", episodeName(s, n), "orderNo", n - 1, "sId", str(s, "id"),
                "stId", str(s, "id"), "sName", str(s, "name"), "sImg", cover(s), "pImg", cover(s), "shareImg", cover(s),
                "shareTitle", str(s, "name") + " " + episodeName(s, n), "shareTaskId", "", "anchor", str(s, "anchor"),
                "author", authorName(s), "status", num(s, "status"), "tNum", num(s, "episodes"),
                "privilege", canPlay(me, s, n) ? 0 : episodePrivilege(s, n), "storyPrivilege", num(s, "privilege"),
                "isBuy", 0, "isBuyOne", 0, "isDiscount", 0, "isBlacklist", 0, "online", 1, "isGroup", 0,
                "groupPassword", "", "groupJumpLink", "", "isVip", me != null && vipDays(me) > 0 ? 1 : 0,
                "isF", followed(me, s) ? 1 : 0, "isCol", followed(me, s) ? 1 : 0, "fNum", followNum(s),
                "colNum", followNum(s), "pNum", playNum(s),
                "comNum", mine(comments, c -> c.commentId == null && c.storyId.equals(str(s, "id")) && c.episode == n).size(),
                "sellType", num(s, "sellType"), "energyNum", num(s, "energyNum"), "storyEnergyNum", num(s, "storyEnergyNum"),
                "episodePrice", num(s, "episodePrice"), "storyPrice", num(s, "episodePrice") * num(s, "episodes"),
                "storyTypes", types(s), "arr", strs(s, "labels"), "rs", brief(s));
        r.put("rArr", byPlays(o -> o != s && strs(o, "categories").stream().anyMatch(strs(s, "categories")::contains))
                .stream().map(this::brief).collect(Collectors.toList()));
        return r;
    }

    private Map<String, Object> storyDetail(User me, JsonObject s) {
        int privilege = num(s, "privilege");
        long limitFree = limitFreeTime(s);
        String last = lastPlayed(me, s);
        int lastN = last == null ? 1 : order(last);
        Map<String, Object> story = m("name", str(s, "name"), "imgUrl", cover(s), "shareImg", cover(s),
                "shareTitle", str(s, "name"), "content", str(s, "content"), "author", authorName(s),
                "anchor", str(s, "anchor"), "copyright", str(s, "copyright"), "updateStr", str(s, "updateStr"),
                "storyType", types(s), "isF", followed(me, s) ? 1 : 0, "status", num(s, "status"),
                "episodeNum", num(s, "episodes"), "sellType", num(s, "sellType"), "energyNum", num(s, "energyNum"),
                "storyEnergyNum", num(s, "storyEnergyNum"),
                "playPrivilege", privilege == 0 || (privilege != 2 && me != null && vipDays(me) > 0) ? 0 : privilege,
                "isAutoUpdate", num(s, "status") == 1 && !str(s, "updateStr").isEmpty() ? 1 : 0,
                "islimitFree", System.currentTimeMillis() < limitFree ? 1 : 0, "fNum", followNum(s),
                "limitFreeTime", limitFree, "serviceTime", System.currentTimeMillis(), "showPlayNum", playNum(s),
                "labels", strs(s, "labels").stream().map(l -> m("labelName", l)).collect(Collectors.toList()));
        List<Object> episodes = new ArrayList<>();
        for (int i = 1; i <= Math.min(EPISODE_PAGE, num(s, "episodes")); i++) {
            episodes.add(episodeNew(me, s, i));
        }
        List<Comment> top = mine(comments, c -> c.commentId == null && c.storyId.equals(str(s, "id")));
        Map<String, Object> ranking = null;
        for (JsonObject r : objs(data, "rankings")) {
            int at = ranked(r).indexOf(s) + 1;
            if (at > 0 && (ranking == null || at < Integer.parseInt((String) ranking.get("rankingNum")))) {
                ranking = m("rankingId", str(r, "id"), "rankingName", str(r, "name"), "rankingNum", String.valueOf(at));
            }
        }
        return m("story", story, "episodeArr", episodes, "orderType", 0, "ranking", ranking,
                "authorArr", stories.values().stream().filter(o -> o != s && str(o, "authorId").equals(str(s, "authorId")))
                        .map(this::card).collect(Collectors.toList()),
                "commentArr", sorted(top, 0).stream().limit(3).map(c -> comment(me, c)).collect(Collectors.toList()),
                "commentTotal", top.size(),
                "userStoryPlayRecord", m("eId", episodeId(s, lastN), "eName", episodeName(s, lastN), "orderNum", lastN));
    }

    // ---------------------------------------------------------------- rankings and home

    private JsonObject rankingDef(String id) {
        return objs(data, "rankings").stream().filter(r -> str(r, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(1, "榜单不存在"));
    }

    private List<JsonObject> ranked(JsonObject r) {
        String by = str(r, "by");
        Comparator<JsonObject> order = by.equals("followNum") ? Comparator.comparingInt(this::followNum)
                : by.equals("createTime") ? Comparator.comparing(s -> str(s, "createTime"))
                : Comparator.comparingLong(this::playNum);
        return stories.values().stream().filter(s -> !r.has("status") || num(s, "status") == num(r, "status"))
                .sorted(order.reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> rankRow(JsonObject r) {
        List<JsonObject> top = ranked(r);
        Map<String, Object> row = m("id", str(r, "id"), "name", str(r, "name"), "sortNum", objs(data, "rankings").indexOf(r));
        for (int i = 0; i < 3; i++) {
            row.put("imgUrl" + (i == 0 ? "" : String.valueOf(i + 1)), i < top.size() ? cover(top.get(i)) : "");
        }
        row.put("storyArr", top.stream().limit(10).map(this::card).collect(Collectors.toList()));
        return row;
    }

    private Map<String, Object> rankGroup(JsonObject g) {
        List<Map<String, Object>> arr = strs(g, "rankings").stream().map(id -> rankRow(rankingDef(id)))
                .collect(Collectors.toList());
        Map<String, Object> row = new LinkedHashMap<>(arr.get(0));
        row.remove("storyArr");
        row.putAll(m("id", str(g, "id"), "name", str(g, "name"), "showType", num(g, "showType"), "arr", arr));
        return row;
    }

    /** The home layout from data.json with its story, ranking and category references filled in. */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            List<JsonElement> out = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> out.add(expand(x)));
            return GSON.toJsonTree(out);
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject in = e.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> kv : in.entrySet()) {
            String k = kv.getKey();
            if (k.equals("stories")) {
                out.add("storyArr", GSON.toJsonTree(strs(in, k).stream().map(id -> card(story(id))).collect(Collectors.toList())));
            } else if (k.equals("story")) {
                JsonObject s = story(str(in, k));
                out.add("id", s.get("id"));
                out.addProperty("name", str(s, "name"));
                out.addProperty("imgUrl", cover(s));
                out.addProperty("eNum", num(s, "episodes"));
                out.addProperty("pNum", playNum(s));
            } else if (k.equals("ranking")) {
                Map<String, Object> row = rankRow(rankingDef(str(in, k)));
                out.add("id", GSON.toJsonTree(row.get("id")));
                out.add("name", GSON.toJsonTree(row.get("name")));
                out.add("storyArr", GSON.toJsonTree(row.get("storyArr")));
            } else if (k.equals("category")) {
                String id = str(in, k);
                List<JsonObject> top = byPlays(s -> strs(s, "categories").contains(id));
                out.addProperty("id", id);
                out.addProperty("name", categories.get(id));
                out.addProperty("storyNum", top.size());
                for (int i = 0; i < 3; i++) {
                    out.addProperty("storyImg" + (i == 0 ? "" : String.valueOf(i + 1)), i < top.size() ? cover(top.get(i)) : "");
                }
            } else {
                out.add(k, expand(kv.getValue()));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- comments

    private Comment comment(String id) {
        return comments.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new Fail(1, "评论不存在"));
    }

    private Comment topComment(String id) {
        Comment c = comment(id);
        if (c.commentId != null) {
            throw new Fail(1, "评论不存在");
        }
        return c;
    }

    private Comment reply(String id) {
        Comment c = comment(id);
        if (c.commentId == null) {
            throw new Fail(1, "回复不存在");
        }
        return c;
    }

    private Comment add(User me, Comment c, Map<String, String> p) {
        c.content = need(p, "content").trim();
        if (c.content.isEmpty() || c.content.length() > 300) {
            throw new Fail(1, c.content.isEmpty() ? "内容不能为空" : "内容不能超过300字");
        }
        c.id = next();
        c.userId = me.id;
        c.time = fmt(System.currentTimeMillis());
        comments.add(c);
        return c;
    }

    private void delete(User me, Comment c) {
        if (!c.userId.equals(me.id)) {
            throw new Fail(1, "只能删除自己的内容");
        }
        comments.removeIf(x -> x == c || c.id.equals(x.commentId));
    }

    /** My vote on a comment or reply: 0 praised, 1 treaded, 3 neither. */
    private int status(User me, Comment c) {
        return me == null ? 3 : votes.getOrDefault(c.id + "/" + me.id, 3);
    }

    private int showNum(Comment c) {
        int n = c.praise - c.tread;
        for (Map.Entry<String, Integer> v : votes.entrySet()) {
            if (v.getKey().startsWith(c.id + "/")) {
                n += v.getValue() == 0 ? 1 : -1;
            }
        }
        return n;
    }

    /** type 0 withdraws a praise, 1 praises, 2 withdraws a tread, 3 treads. */
    private Map<String, Object> vote(User me, Comment c, int type) {
        if (type < 0 || type > 3) {
            throw new Fail(1, "操作类型有误");
        }
        String k = c.id + "/" + me.id;
        if (type == 1 || type == 3) {
            boolean changed = !Integer.valueOf(type == 1 ? 0 : 1).equals(votes.put(k, type == 1 ? 0 : 1));
            if (changed) {
                notify(c, me, (c.commentId == null ? 0 : 3) + (type == 1 ? 0 : 1), type == 1 ? "赞了你的评论" : "不认可你的评论",
                        c.commentId == null ? c.id : c.commentId);
            }
        } else if (votes.getOrDefault(k, 3) == (type == 0 ? 0 : 1)) {
            votes.remove(k);
        }
        return m("showNum", showNum(c), "status", status(me, c));
    }

    /** orderType 0 hot (net praise), 1 new. */
    private List<Comment> sorted(List<Comment> list, int orderType) {
        Comparator<Comment> newest = Comparator.comparing((Comment c) -> c.time).reversed();
        return list.stream().sorted(orderType == 0 ? Comparator.comparingInt(this::showNum).reversed().thenComparing(newest)
                : newest).collect(Collectors.toList());
    }

    private Map<String, Object> comment(User me, Comment c) {
        User u = users.stream().filter(x -> x.id.equals(c.userId)).findFirst().orElse(null);
        JsonObject s = stories.get(c.storyId);
        Map<String, Object> r = m("id", c.id, "nickName", u == null ? "" : u.userName, "userName", u == null ? "" : u.userName,
                "imgUrl", u == null ? "" : u.imgUrl, "userNo", u == null ? "" : u.userNo, "content", c.content,
                "time", c.time, "episodeId", c.episode > 0 ? episodeId(s, c.episode) : "",
                "episodeTitle", c.episode > 0 ? episodeName(s, c.episode) : "", "storyId", c.storyId,
                "isVip", u != null && vipDays(u) > 0 ? 1 : 0, "isW", c.isW,
                "commentCount", mine(comments, x -> c.id.equals(x.commentId)).size(), "showNum", showNum(c),
                "status", status(me, c), "officialObj", c.official);
        if (c.replyId != null) {
            comments.stream().filter(x -> x.id.equals(c.replyId)).findFirst().ifPresent(to -> {
                User t = users.stream().filter(x -> x.id.equals(to.userId)).findFirst().orElse(null);
                r.put("replyUserName", t == null ? "" : t.userName);
                r.put("replyUserNo", t == null ? "" : t.userNo);
            });
        }
        return r;
    }

    // ---------------------------------------------------------------- orders

    private Order order(User me, String list, String id, int goodsType) {
        JsonObject goods = objs(data, list).stream().filter(g -> str(g, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(1, "商品不存在"));
        Order o = new Order();
        o.id = next();
        o.userId = me.id;
        o.goodsName = str(goods, "name");
        o.amount = str(goods, "payAmount");
        o.goodsType = goodsType;
        o.created = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    private int secondsLeft(Order o) {
        long left = o.created + num(data, "orderMinutes") * 60000L - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }

    /** 0 unpaid, 4 closed: no order is ever paid here. */
    private int status(Order o) {
        // An order can only be unpaid (0) or closed (4). It closes once orderMinutes from the seed
        // data have passed since it was created. For example, with 15 minutes, an order created 20
        // minutes ago has 0 seconds left and status 4.
        return secondsLeft(o) > 0 ? 0 : 4;
    }

    private List<JsonObject> versions() {
        return objs(data, "versions").stream().sorted(Comparator.comparingInt((JsonObject v) -> num(v, "versionNum")).reversed())
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- helpers

    private static final Gson GSON = new Gson();

    private String next() {
        return String.valueOf(++seq);
    }

    private static <T> List<T> mine(List<T> list, Predicate<T> filter) {
        return list.stream().filter(filter).collect(Collectors.toList());
    }

    /** One page of rows under the list key, with isEnd 1 when no rows follow. */
    private static Map<String, Object> page(List<?> rows, Map<String, String> p, String key, int size) {
        int first = Math.max(1, integer(p, "firstIndex", 1));
        int from = Math.min(rows.size(), (first - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return m(key, new ArrayList<>(rows.subList(from, to)), "isEnd", to >= rows.size() ? 1 : 0);
    }

    /** A page with the count of all its rows under total. */
    private static Map<String, Object> total(Map<String, Object> page, int total) {
        page.put("total", total);
        return page;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail(1, "缺少参数 " + key);
        }
        return v;
    }

    private static int integer(Map<String, String> p, String key, int def) {
        try {
            return p.containsKey(key) ? (int) Double.parseDouble(p.get(key)) : def;
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数有误 " + key);
        }
    }

    private static int flag(Map<String, String> p, String key) {
        int v = integer(p, key, -1);
        if (v != 0 && v != 1) {
            throw new Fail(1, "参数有误 " + key);
        }
        return v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(k)) {
            o.getAsJsonArray(k).forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static List<String> strs(JsonObject o, String k) {
        List<String> list = new ArrayList<>();
        if (o.has(k)) {
            o.getAsJsonArray(k).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
