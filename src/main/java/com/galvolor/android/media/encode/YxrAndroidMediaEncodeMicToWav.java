/*
 * Builds the standard 44-byte RIFF/WAVE header for 16-bit PCM audio, to be written in front of raw
 * PCM samples. The caller supplies the sample rate, channel count and both length fields, and this
 * method only lays them out in the canonical chunk order. The byte rate and block align are
 * derived from those inputs.
 */
package com.galvolor.android.media.encode;

//在原始的PCM上增加44字节的文件头，将其封装为一个wav文件
public class YxrAndroidMediaEncodeMicToWav {
    /**
     * totalDataLen is the whole file size minus 8, which for this fixed header is totalAudioLen +
     * 36. For example, 1000 audio bytes give 1036 (0x40C), written as bytes 0x0C, 0x04, 0x00,
     * 0x00.
     */
    public static byte[] getWaveHeadInfo(int rate ,int voiceNum ,int totalDataLen ,int totalAudioLen) {
        // The sample width is fixed here, so the byte rate, block align and bits-per-sample fields
        // all assume 16-bit samples.
        int depth = 16 ;    //默认编码宽度
        byte[] waveHeadInfo = new byte[44] ;
        waveHeadInfo[0] = 'R';  // RIFF
        waveHeadInfo[1] = 'I';
        waveHeadInfo[2] = 'F';
        waveHeadInfo[3] = 'F';
        // Every multi-byte field is little-endian: the lowest byte goes first, and each shift by 8
        // takes the next byte.
        waveHeadInfo[4] = (byte) (totalDataLen & 0xff);  //数据大小，所有数据减8字节
        waveHeadInfo[5] = (byte) ((totalDataLen >> 8) & 0xff);
        waveHeadInfo[6] = (byte) ((totalDataLen >> 16) & 0xff);
        waveHeadInfo[7] = (byte) ((totalDataLen >> 24) & 0xff);
        waveHeadInfo[8] = 'W';  // WAVE
        waveHeadInfo[9] = 'A';
        waveHeadInfo[10] = 'V';
        waveHeadInfo[11] = 'E';
        waveHeadInfo[12] = 'f';  // 'fmt '
        waveHeadInfo[13] = 'm';
        waveHeadInfo[14] = 't';
        waveHeadInfo[15] = ' ';
        // The size of the fmt chunk body, which is 16 bytes for plain PCM.
        waveHeadInfo[16] = 16;  // 4 bytes: 16
        waveHeadInfo[17] = 0;
        waveHeadInfo[18] = 0;
        waveHeadInfo[19] = 0;
        // Audio format 1 is uncompressed PCM.
        waveHeadInfo[20] = 1;  // format = 1
        waveHeadInfo[21] = 0;
        // Only the low byte of the channel count is written, and its high byte stays 0.
        waveHeadInfo[22] = (byte) voiceNum;  //声音编码值：单声道/双声道等
        waveHeadInfo[23] = 0;
        waveHeadInfo[24] = (byte) (rate & 0xff);    //采样频率
        waveHeadInfo[25] = (byte) ((rate >> 8) & 0xff);
        waveHeadInfo[26] = (byte) ((rate >> 16) & 0xff);
        waveHeadInfo[27] = (byte) ((rate >> 24) & 0xff);
        // The byte rate is computed in int arithmetic and then widened. For example, 44100 Hz
        // stereo gives 44100*16*2/8 = 176400 bytes per second.
        long byteRate = rate * depth * voiceNum / 8 ;
        waveHeadInfo[28] = (byte) (byteRate & 0xff);
        waveHeadInfo[29] = (byte) ((byteRate >> 8) & 0xff);
        waveHeadInfo[30] = (byte) ((byteRate >> 16) & 0xff);
        waveHeadInfo[31] = (byte) ((byteRate >> 24) & 0xff);
        // For mono audio the block align is 1*16/8 = 2 bytes, and for stereo it is 4.
        waveHeadInfo[32] = (byte) (voiceNum* depth / 8);   //音频帧的长度=声音编码值*采样宽度/8
        waveHeadInfo[33] = 0;
        waveHeadInfo[34] = (byte) depth;  // bits per sample
        waveHeadInfo[35] = 0;
        waveHeadInfo[36] = 'd';
        waveHeadInfo[37] = 'a';
        waveHeadInfo[38] = 't';
        waveHeadInfo[39] = 'a';
        // This field counts only the PCM payload that follows the header.
        waveHeadInfo[40] = (byte) (totalAudioLen & 0xff);   //数据大小，只有音频数据量
        waveHeadInfo[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        waveHeadInfo[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        waveHeadInfo[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        return waveHeadInfo ;
    }
    
}
