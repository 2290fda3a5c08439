/*
 * Builds command lines for ffmpeg and ffprobe and returns them as argument arrays whose first
 * element is the program name. Each method fills a template with String.format and then splits it.
 * Splitting on newlines keeps a path that contains spaces in one argument. Splitting on single
 * spaces requires every path and value to be free of spaces. No method here runs a command; the
 * caller executes the returned array.
 */
package com.nordelin.tjhx.utils.ffmpeg;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;
import java.util.Locale;

public class FFmpegCmds {

    /**
     * 音频转码
     */
    public static String[] transformAudio(String srcMediaPath, String targetMediaPath) {
        // -y lets ffmpeg overwrite an existing target, and the output format follows the target's
        // extension.
        String cmd = String.format("ffmpeg\n-i\n%s\n-y\n%s", srcMediaPath, targetMediaPath);
        return cmd.split("\n");
    }

    public static String[] transformAudio(String srcMediaPath, String codecName, String targetMediaPath) {
        // Forces two output channels at 44100 Hz with the named encoder.
        String cmd = String.format("ffmpeg -i %s -acodec %s -ac 2 -ar 44100 %s", srcMediaPath, codecName, targetMediaPath);
        return cmd.split(" ");
    }

    /**
     * 裁剪音频
     */
    public static String[] cutAudio(String srcAudioPath, int startTime, int duration, String outputPath) {
        // Putting -ss and -t before -i seeks in the input. E.g. start 5 and duration 10 copy
        // seconds 5 to 15 without re-encoding, and -vn drops any video.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -ss %d -accurate_seek -t %d -i %s -acodec copy -vn %s",
                startTime, duration, srcAudioPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 音频拼接
     */
    public static String[] concatAudio(List<String> srcAudios, String outputPath) {
        // A null or empty list returns null instead of an array, so callers must check before
        // running it.
        if (srcAudios == null || srcAudios.size() == 0) return null;
        StringBuilder sourceBuilder = new StringBuilder();
        sourceBuilder.append("concat:");
        for (String s : srcAudios) {
            sourceBuilder.append(s);
            sourceBuilder.append("|");
        }
        // Drops the trailing separator; e.g. [a.mp3, b.mp3] becomes concat:a.mp3|b.mp3, which
        // ffmpeg's concat protocol reads as one input.
        String audioBody = sourceBuilder.substring(0, sourceBuilder.length() - 1);
        String cmd = String.format("ffmpeg -i %s -acodec copy %s", audioBody, outputPath);
        return cmd.split(" ");
    }

    /**
     * 音频混音
     */
    public static String[] mixAudio(String firstAudioPath, String secondAudioPath, String outputAudioPath) {
        // amix mixes both inputs, and duration=first makes the output as long as the first one;
        // -strict -2 permits experimental encoders.
        String cmd = String.format("ffmpeg\n-i\n%s\n-i\n%s\n-filter_complex\namix=inputs=2:duration=first\n-strict\n-2\n-y\n%s",
                firstAudioPath, secondAudioPath, outputAudioPath);
        return cmd.split("\n");
    }

    /**
     * 音频延时
     *
     * @param srcAudioPath 源音频文件
     * @param delayTime    延时时间(秒)
     * @param outputPath   输出音频文件
     */
    public static String[] delayAudio(String srcAudioPath, int delayTime, String outputPath) {
        // The s suffix makes adelay read the value as seconds (3 gives adelay=delays=3s), and
        // all=1 applies the delay to every channel.
        String cmd = String.format(Locale.CHINA,
                "ffmpeg\n-i\n%s\n-filter_complex\nadelay=delays=%ds:all=1\n-strict\n-2\n-y\n%s",
                srcAudioPath, delayTime, outputPath);
        return cmd.split("\n");
    }

    /**
     * 混合视频和音频
     *
     * @param isCopyCodeC 是否复制源音视频数据
     */
    public static String[] mediaMux(String inputAudioPath, String inputVideoPath, boolean isCopyCodeC, String outputPath) {
        // With isCopyCodeC the streams are copied unchanged; otherwise ffmpeg re-encodes them with
        // defaults chosen from the output extension.
        String audioStream = isCopyCodeC ? "ffmpeg -i %s -i %s -codec copy -y %s" : "ffmpeg -i %s -i %s -y %s";
        String cmd = String.format(Locale.getDefault(), audioStream, inputAudioPath, inputVideoPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 分离音频
     */
    public static String[] extractAudio(String mediaPath, String audioPath) {
        // -acodec copy keeps the audio stream as it is, and -vn leaves out the video.
        String cmd = String.format("ffmpeg\n-i\n%s\n-acodec\ncopy\n-vn\n%s", mediaPath, audioPath);
        return cmd.split("\n");
    }

    /**
     * 静音视频(分离视频)
     */
    public static String[] extractVideo(String mediaPath, String videoPath) {
        // The counterpart of extractAudio: the video stream is copied unchanged and the audio is
        // removed with -an.
        String cmd = String.format("ffmpeg -i %s -vcodec copy -an %s", mediaPath, videoPath);
        return cmd.split(" ");
    }

    /**
     * 视频转码
     *
     * @param mediaPath 视频转码操作是通过将视频的音频和视频分开进行转码的方式实现的，因此音频格式不一样的视频也能转为一样的格式。
     */
    public static String[] transformVideo(String mediaPath, String outputPath) {
        // -vcodec libx264：视频编码为H.264
        String cmd = String.format("ffmpeg -i %s -vcodec libx264 -acodec libmp3lame %s", mediaPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 压缩分辨率
     *
     * @param mediaPath 视频转码操作是通过将视频的音频和视频分开进行转码的方式实现的，因此音频格式不一样的视频也能转为一样的格式。
     */
    public static String[] transformVideoWithEncode(String mediaPath, String outputPath) {
        // Passing 0 for width and height makes the four-argument overload skip scaling.
        return transformVideoWithEncode(mediaPath, 0, 0, outputPath);
    }

    /**
     * 压缩分辨率
     *
     * @param mediaPath 视频转码操作是通过将视频的音频和视频分开进行转码的方式实现的，因此音频格式不一样的视频也能转为一样的格式。
     * @param scaleW    压缩宽度
     * @param scaleH    压缩高度
     */
    public static String[] transformVideoWithEncode(String mediaPath, int scaleW, int scaleH, String outputPath) {
        // 宽和高都大于0时才设置缩放
        String cmd;
        // E.g. 640 by 0 fails this test, so the video is re-encoded at its source size.
        if (scaleW > 0 && scaleH > 0) {
            cmd = String.format("ffmpeg -i %s -vcodec libx264 -acodec aac -vf scale=" + scaleW + ":" + scaleH + " %s",
                    mediaPath, outputPath);
        } else {
            cmd = String.format("ffmpeg -i %s -vcodec libx264 -acodec aac %s", mediaPath, outputPath);
        }
        return cmd.split(" ");
    }

    /**
     * 视频拼接
     * 例子：./ffmpeg -f concat -safe 0 -i inputs.txt -c copy output.mp4
     * inputs.txt拼接数据源
     *
     * @param configFilePath 视频拼接配置数据
     */
    public static String[] jointVideo(String configFilePath, String outputPath) {
        // -safe 0 accepts any file path inside the concat list, and -c copy joins the clips
        // without re-encoding.
        String cmd = String.format("ffmpeg -f concat -safe 0 -i %s -c copy %s", configFilePath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 剪切视频(可精确到秒级)
     * 与音频一样解释
     */
    public static String[] cutVideo(String mediaPath, int startTime, int duration, String positionPath) {
        // Streams are copied after the seek, and -avoid_negative_ts 1 shifts timestamps so that
        // none of them are negative.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -ss %d -accurate_seek -t %d -i %s -acodec copy -vcodec copy -avoid_negative_ts 1 %s",
                startTime, duration, mediaPath, positionPath);
        return cmd.split(" ");
    }

    /**
     * 截取图像
     */
    public static String[] screenShot(String videoPath, int captureTime, String picturePath) {
        // Seeks to captureTime seconds and writes a single frame (-vframes 1) as an image, with no
        // audio.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -ss %d -i %s -f image2 -vframes 1 -an %s", captureTime, videoPath, picturePath);
        return cmd.split(" ");
    }

    /**
     * Builds the overlay filter for a corner. Location 2 is top right, 3 bottom left and 4 bottom
     * right; any other value is top left. E.g. padding 20 with location 4 gives
     * overlay='(main_w-overlay_w)-20:(main_h-overlay_h)-20'.
     */
    private static String obtainOverlay(int paddingX, int paddingY, int location) {
        String overlay = "overlay=";
        switch (location) {
            // overlay=main_w-overlay_w-10:10（offsetx:offsety右上角）
            case 2:
                overlay += ("'(main_w-overlay_w)-" + paddingX + ":" + paddingY + "'");
                break;

            // overlay=10:main_h-overlay_h-10（offsetx:offsety左下角）
            case 3:
                overlay += ("'" + paddingX + ":(main_h-overlay_h)-" + paddingY + "'");
                break;

            // overlay=main_w-overlay_w-10:main_h-overlay_h-10（offsetx:offsety右下角）
            case 4:
                overlay += ("'(main_w-overlay_w)-" + paddingX + ":(main_h-overlay_h)-" + paddingY + "'");
                break;

            // overlay=10:10（offsetx:offsety左上角）
            default:
                overlay += (paddingX + ":" + paddingY);
                break;
        }
        return overlay;
    }

    /**
     * 图片水印
     *
     * @param mediaPath      原始视频
     * @param waterMarkPath  水印图片（暂时支持格式：.png .jpg .gif 需要透明底）
     * @param location       水印位置（2：右上角 3：左下角 4：右下角 其他：左上角）
     * @param outputPath     加上水印后的视频地址
     */
    public static String[] addWaterMarkImg(String mediaPath, String waterMarkPath, int bitRate, int padding, int location, String outputPath) {
        // E.g. a bitRate of 800 becomes 800k for -b:v.
        String bitRateArgs = bitRate + "k";
        // The padding goes through ToolUtils.dp2px with the application instance, and the result
        // serves as both the horizontal and vertical offset.
        int paddingDp = ToolUtils.dp2px(SealsApplication.getInstance(), padding);
        String overlay = obtainOverlay(paddingDp, paddingDp, location);
        String cmd = String.format("ffmpeg -i %s -i %s -b:v %s -filter_complex %s -preset:v superfast %s", mediaPath, waterMarkPath, bitRateArgs, overlay, outputPath);
        return cmd.split(" ");
    }

    public static String[] addWaterMarkGif(String mediaPath, String waterMarkPath, int bitRate, int padding, int location, String outputPath) {
        String bitRateArgs = bitRate + "k";
        int paddingDp = ToolUtils.dp2px(SealsApplication.getInstance(), padding);
        String overlay = obtainOverlay(paddingDp, paddingDp, location);
        // -ignore_loop 0 keeps the GIF input looping. The appended :shortest=1 ends the overlay
        // with the shortest input, so the looping GIF does not lengthen the output.
        String cmd = String.format("ffmpeg -i %s -ignore_loop 0 -i %s -b:v %s -filter_complex %s -preset:v superfast %s",
                mediaPath, waterMarkPath, bitRateArgs, overlay + ":shortest=1", outputPath);
        return cmd.split(" ");
    }

    /**
     * 生成调色板
     */
    public static String[] generatePalette(String srcVideoPath, int startTime, int duration, int fps, int outputWidth, String outputPalettePath) {
        // First pass of GIF creation: trim, reduce to fps and scale to outputWidth (-1 keeps the
        // aspect ratio). palettegen then writes a palette image for generateGifByPalette.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -ss %d -accurate_seek -t %d -i %s -vf fps=%d,scale=%d:-1:flags=lanczos,palettegen %s",
                startTime, duration, srcVideoPath, fps, outputWidth, outputPalettePath);
        return cmd.split(" ");
    }

    /**
     * 生成gif
     */
    public static String[] generateGifByPalette(String srcVideoPath, String srcPalettePath, int startTime, int duration, int fps, int outputWidth, String outputGifPath) {
        // Second pass: the same trim, fps and scale as generatePalette, labelled [x], are mapped
        // through the palette input [1:v] by paletteuse with Bayer dithering. Matching arguments
        // in both passes give a palette that fits these frames.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -ss %d -accurate_seek -t %d -i %s -i %s -lavfi fps=%d,scale=%d:-1:flags=lanczos[x];[x][1:v]paletteuse=dither=bayer:bayer_scale=3 %s",
                startTime, duration, srcVideoPath, srcPalettePath, fps, outputWidth, outputGifPath);
        return cmd.split(" ");
    }

    /**
     * 图片转视频
     *
     * @param source 图片数据源,例子:/storage/emulated/0/DCIM/CJT/10_16_21_13_42/
     * @param fps    帧率
     * @param output 视频输出链接
     */
    public static String[] pictureToVideo(String source, int fps, String output) {
        // The source is joined directly to img, so it must end with a path separator. # stands in
        // for % because String.format would read a literal %. The later replace turns img#d.jpg
        // into img%d.jpg, and it also turns any # in the source or output path into %.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -f image2 -r %d -i %simg#d.jpg -vcodec mpeg4 %s", fps, source, output);
        //#是替代转码符号%
        cmd = cmd.replace("#", "%");
        return cmd.split(" ");
    }

    /**
     * 修改分辨率
     *@param output AVI格式转mp4格式输出视频需要添加-pix_fmt yuv420p参数
     */
    public static String[] convertResolution(String source, String resolution, String output) {
        // The resolution string goes to -s as it is, e.g. 1280x720.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -s %s -pix_fmt yuv420p %s", source, resolution, output);
        return cmd.split(" ");
    }

    /**
     * PCM音频压缩
     */
    public static String[] encodeAudio(String srcAudioPath, String outputPath, int channelCount, int bitRate) {
        // -f s16le declares raw signed 16-bit little-endian PCM, which has no header, so the
        // sample rate and channel count are given before -i.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -f s16le -ar %d -ac %d -i %s %s", channelCount, bitRate, srcAudioPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 视频倒放
     *
     * @param source 数据源，例子：/storage/emulated/legacy/raf/screenCapture-20180320-195900.mp4
     */
    public static String[] reverseVideo(String source, String output) {
        // The video frames are played backwards, and -an removes the audio.
        String cmd = String.format("ffmpeg -i %s -vf reverse -an %s", source, output);
        return cmd.split(" ");
    }

    /**
     * 视频降噪(降低噪声并创建更平滑的帧)
     */
    public static String[] denoiseVideo(String originFilePath, String targetFilePath) {
        // -nr 500 sets the encoder's noise reduction strength.
        String cmd = String.format("ffmpeg -i %s -nr 500 %s", originFilePath, targetFilePath);
        return cmd.split(" ");
    }

    /**
     * 视频生成图像文件
     *
     * @param startTime 开始时间:单位秒
     * @param duration  视频时长
     * @param fps       每秒帧数
     */
    public static String[] videoToImage(String videoPath, int startTime, int duration, int fps, String savePath) {
        // A width of 0 makes the scaled variant keep the source size.
        return videoToImageWithScale(videoPath, startTime, duration, fps, 0, savePath);
    }

    /**
     * 视频生成图像文件
     *
     * @param startTime 开始时间:单位秒
     * @param duration  视频时长
     * @param fps       每秒帧数
     * @param videoW    输出图像宽度
     */
    public static String[] videoToImageWithScale(String videoPath, int startTime, int duration, int fps, int videoW, String savePath) {
        String cmd;
        // With a positive width, the fps filter and scale=width:-1 keep the aspect ratio;
        // otherwise -r sets the output rate and the size is unchanged.
        if (videoW > 0) {
            cmd = String.format(Locale.CHINESE, "ffmpeg -ss %d -accurate_seek -t %d -i %s -an -vf fps=%d,scale=%d:-1 %s",
                    startTime, duration, videoPath, fps, videoW, savePath);
        } else {
            //不设置分辨率
            cmd = String.format(Locale.CHINESE, "ffmpeg -ss %d -accurate_seek -t %d -i %s -an -r %d %s", startTime, duration, videoPath, fps, savePath);
        }
        // Appended after formatting so that String.format does not read its %. savePath is a file
        // prefix: /x/frame gives /x/frame%3d.png, which adds a three-digit frame number.
        cmd += "%3d.png";
        return cmd.split(" ");
    }

    /**
     * 视频画中画
     *
     * @param mainMediaPath    主视频地址，例子：/storage/emulated/legacy/raf/input_01.mp4
     * @param overlayMediaPath 重叠层视频地址，例子：/storage/emulated/legacy/raf/input_02.mp4
     * @param outputPath       合成后视频地址，例子：/storage/emulated/legacy/raf/output.mp4
     */
    public static String[] picInPicVideo(String mainMediaPath, String overlayMediaPath, int offsetX, int offsetY, String outputPath) {
        // Places the second video at offsetX, offsetY pixels from the main video's top-left
        // corner.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -i %s -filter_complex overlay=%d:%d %s", mainMediaPath, overlayMediaPath, offsetX, offsetY, outputPath);
        return cmd.split(" ");
    }

    /**
     * 移动moov到文件头
     */
    public static String[] moveMoovAhead(String videoPath, String outputPath) {
        // -movflags faststart moves the moov index to the front of the file, and both streams are
        // copied without re-encoding.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -movflags faststart -acodec copy -vcodec copy %s", videoPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 检查视频的格式参数信息
     */
    public static String[] probeFormat(String source) {
        // Uses ffprobe instead of ffmpeg, printing stream and format details as JSON.
        String cmd = String.format(Locale.getDefault(), "ffprobe -i %s -show_streams -show_format -print_format json", source);
        return cmd.split(" ");
    }

    /**
     * 视频变速
     *
     * @param videoPath   视频路径
     * @param speed       速率，仅视频时取值范围{0.25,4.0}，否则取值范围{0.5,2.0}
     * @param isVideoOnly 是否只输出视频(不含音频)
     */
    public static String[] changeSpeed(String videoPath, String outputPath, float speed, boolean isVideoOnly) {
        // The ranges differ because atempo is applied only when audio is kept; e.g. speed 3 is
        // accepted video-only but rejected with audio.
        if (isVideoOnly && (speed > 4.0f || speed < 0.25)) {
            throw new IllegalArgumentException("speed range is 0.25--4");
        } else if (!isVideoOnly && (speed > 2.0f || speed < 0.5)) {
            throw new IllegalArgumentException("speed range is 0.5--2");
        }
        // setpts scales timestamps by the inverse of speed: speed 2 gives setpts=0.50*PTS and
        // atempo=2.00. %.2f rounds, so speed 3 gives 0.33.
        float videoSpeed = 1 / speed;
        String cmd;
        if (isVideoOnly) {
            cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -filter_complex [0:v]setpts=%.2f*PTS[v] -map [v] %s", videoPath, videoSpeed, outputPath);
        } else {
            cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -filter_complex [0:v]setpts=%.2f*PTS[v];[0:a]atempo=%.2f[a] -map [v] -map [a] %s",
                    videoPath, videoSpeed, speed, outputPath);
        }
        return cmd.split(" ");
    }

    /**
     * 音频变速
     */
    public static String[] changeAudioSpeed(String audioPath, String outputPath, float speed) {
        // Same 0.5 to 2 range as changeSpeed with audio; the value is written with two decimals.
        if (speed > 2.0f || speed < 0.5) {
            throw new IllegalArgumentException("audio speed range is from 0.5 to 2");
        }
        String cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -filter_complex atempo=%.2f %s", audioPath, speed, outputPath);
        return cmd.split(" ");
    }

    /**
     * 给裸flv文件加上索引
     */
    public static String[] buildFlvIndex(String videoPath, String outputPath) {
        // add_keyframe_index writes a keyframe index into the FLV output.
        String cmd = String.format("ffmpeg -i %s -flvflags add_keyframe_index %s", videoPath, outputPath);
        return cmd.split(" ");
    }

    /**
     * 再视频中插入图片
     *
     * @param mediaPath 视频地址
     * @param picPath   图片地址
     * @param outPath   输出地址
     */
    public static String[] insertPicIntoVideo(String mediaPath, String picPath, String outPath) {
        // Both inputs are mapped and copied, except the second video stream (the picture), which
        // is encoded as PNG and marked attached_pic.
        String cmd = String.format("ffmpeg -i %s -i %s -map 0 -map 1 -c copy -c:v:1 png -disposition:v:1 attached_pic %s", mediaPath, picPath, outPath);
        return cmd.split(" ");
    }


    /**
     * 一边对视频转码一边推流
     * 要超过30秒就增加duration时长，否则会使推流提前停止
     */
    public static String[] pushMultiStreams(String mediaPath, int duration, String outPath1, String outPath2) {
        String format = "flv";
        if (!outPath1.startsWith("rtmp://")) {
            if (outPath1.startsWith("http://")) {
                format = "mpegts";
            }
        }
        // The tee muxer sends one encode to both outputs, and -t ends the run after duration
        // seconds.
        String cmd = String.format(Locale.getDefault(), "ffmpeg -i %s -vcodec libx264 -acodec aac -t %d -f %s \"tee:%s|%s\"",
                mediaPath, duration, format, outPath1, outPath2);
        return cmd.split(" ");
    }

}
