/*
 * Static java.io helpers for a record-file store. They create and check directories and files, and
 * collect files whose names start with "T" from a directory tree. They read whole files or
 * fixed-size record ranges into byte arrays, write whole files or bytes at a byte offset, and
 * delete a directory tree depth first. The methods share no state. Each one opens and closes its
 * own stream, except readFileRecord and writeFileRecord, which work on a stream the caller owns
 * and leave it open. Read and write failures come back as null or false and are not thrown.
 */
package com.galvolor.base.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 关于文件的辅助类
 */
public class YxrBaseFileUtil {
    /**
     * 创建文件目录
     *
     * @param dirPath
     * @return
     */
    public static boolean createFileFolder(String dirPath) {
        File dirFile = new File(dirPath);

        // When the path is already a directory the result is true and nothing is created.
        // Otherwise mkdirs also creates any missing parents, and it returns false when creation
        // fails, for example when a regular file already holds that path.
        return dirFile.exists() && dirFile.isDirectory() ? true : dirFile.mkdirs();
    }

    /**
     * 检查文件是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean checkFileExist(String filePath) {
        File file = new File(filePath);

        // Checking isFile as well as exists means a directory with this name gives false.
        return file.exists() && file.isFile();
    }

    /**
     * 检查目录是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean checkDirExist(String filePath) {
        File file = new File(filePath);

        // The mirror of checkFileExist: a regular file at this path gives false.
        return file.exists() && file.isDirectory();
    }

    /**
     * 根据目录获取所有表结构文件
     *
     * @param filePath
     * @return
     */
    public static List getTableStructFile(File filePath) {
        //文件列表
        List<File> fileList = new ArrayList<File>();

        //获取文件
        File[] subFile = filePath.listFiles();
        // listFiles returns null when the path is not a directory or cannot be listed, so that
        // case and an empty folder both give an empty list, never null.
        if (subFile == null || subFile.length <= 0) {
            return fileList;
        }

        //循环所有文件
        for (int i = 0; i < subFile.length; i++) {
            // Subdirectories are walked recursively, so matches at any depth are included, in the
            // order listFiles returns entries at each level.
            if (subFile[i].isDirectory()) {
                //递归读取目录
                List tmpFileList = getTableStructFile(subFile[i]);

                //保存文件
                fileList.addAll(tmpFileList);
            } else if (subFile[i].isFile() && subFile[i].getName().startsWith("T")) {
                // Only regular files whose name starts with an uppercase "T" are kept, because
                // startsWith is case sensitive.
                fileList.add(subFile[i]);
            }
        }

        return fileList;
    }

    /**
     * 读取整个文件信息
     *
     * @param filePath
     * @return
     */
    public static byte[] readFileContent(String filePath) {
        // Declared outside the try so the catch block can reach it to close the stream.
        FileInputStream fileRead = null;
        try {
            //文件输出流
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
            fileRead = new FileInputStream(filePath);

            //读取缓冲区
            byte[] fileInfo = new byte[8192];
            // Reads in 8192-byte chunks until read returns -1, and writes only readCount bytes of
            // each chunk because the last read usually fills part of the buffer; a 20000-byte file
            // is read as 8192, 8192 and 3616 bytes.
            while (true) {
                //读取字段
                int readCount = fileRead.read(fileInfo);
                if (readCount == -1) {
                    break;
                } else {
                    byteArray.write(fileInfo, 0, readCount);
                }
            }

            fileRead.close();
            // An empty file gives a zero-length array, which is distinct from the null returned on
            // failure.
            return byteArray.toByteArray();
        } catch (Exception e) {
            try {
                fileRead.close();
            } catch (Exception readError) {
            }

            // Any exception, including a missing file, ends in null.
            return null;
        }
    }

    /**
     * 读取文件内容
     *
     * @param filePath
     * @param startIndex
     * @param endIndex
     * @param recordSize
     * @return
     */
    public static byte[] readFileContent(String filePath, int startIndex, int endIndex, int recordSize) {
        FileInputStream fileRead = null;
        try {
            //打开文件
            fileRead = new FileInputStream(filePath);
            // The long cast keeps the byte offset from overflowing int, since 5000000 records of
            // 1000 bytes lie at 5000000000, past the int range.
            fileRead.getChannel().position((long) startIndex * recordSize);

            //读取的字节数量
            int readSize = (endIndex - startIndex) * recordSize;
            // The range is half-open [startIndex, endIndex) in records: startIndex 2, endIndex 5
            // and recordSize 100 read 300 bytes from offset 200; endIndex below startIndex gives a
            // negative size, whose exception is caught and turned into null.
            byte[] fileBytes = new byte[readSize];

            //读取字段
            int haveCount = 0;
            int lestCount = readSize - haveCount;
            // A single read may return fewer bytes than requested, so the loop keeps filling from
            // haveCount until the buffer is full or end of file is reached.
            while (haveCount < readSize) {
                //读取字节
                int readCount = fileRead.read(fileBytes, haveCount, lestCount);
                if (readCount == -1) {
                    break;
                } else {
                    //记录已经读取的字节
                    haveCount += readCount;

                    //计算剩余的字节
                    lestCount = readSize - haveCount;
                }
            }

            //读取的字节数小于分配的字节数
            if (haveCount < readSize) {
                //重新分配字段
                byte[] readInfo = new byte[haveCount];
                // When the file ends first, the result is cut to the bytes actually read, so a
                // range running past the end gives a shorter or empty array rather than trailing
                // zeros.
                System.arraycopy(fileBytes, 0, readInfo, 0, haveCount);

                //重新指向字段
                fileBytes = readInfo;
            }

            fileRead.close();
            return fileBytes;
        } catch (Exception e) {
            try {
                fileRead.close();
            } catch (Exception readError) {
            }

            // Errors give null, the same as in the whole-file overload.
            return null;
        }
    }

    /**
     * 读取文件记录集
     *
     * @param fileRead
     * @param recordSize
     * @return
     */
    public static byte[] readFileRecord(FileInputStream fileRead, int recordSize) {
        //一次读取多条
        int maxRecord = Math.max(1, (1024 * 512) / recordSize);

        //读取的字节数量
        int readSize = maxRecord * recordSize;
        // The batch holds as many whole records as fit in 512 KiB, and at least one: recordSize
        // 1000 gives 524 records (524000 bytes), while recordSize 600000 gives 0, raised to 1;
        // recordSize must be positive.
        byte[] fileInfo = new byte[readSize];
        try {
            //读取字段
            int haveCount = 0;
            int lestCount = readSize - haveCount;
            // Reading starts at the stream's current position and moves it forward, so repeated
            // calls step through the file batch by batch; closing the stream is left to the
            // caller.
            while (haveCount < readSize) {
                //读取字节
                int readCount = fileRead.read(fileInfo, haveCount, lestCount);
                if (readCount == -1) {
                    break;
                } else {
                    //记录已经读取的字节
                    haveCount += readCount;

                    //计算剩余的字节
                    lestCount = readSize - haveCount;
                }
            }

            //读取的字节数小于分配的字节数
            if (haveCount < readSize) {
                //重新分配字段
                byte[] readInfo = new byte[haveCount];
                // The last batch is cut to its real length, and a call made at end of file returns
                // a zero-length array.
                System.arraycopy(fileInfo, 0, readInfo, 0, haveCount);

                //重新指向字段
                fileInfo = readInfo;
            }

            return fileInfo;
        } catch (Exception e) {
            // On an error the result is null and the caller's stream stays open.
            return null;
        }
    }

    /**
     * 写入文件内容
     *
     * @param filePath
     * @param fileInfo
     * @return
     */
    public static boolean writeFileContent(String filePath, byte[] fileInfo) {
        //写文件记录
        FileOutputStream fileWrite = null;

        //是否写成功
        boolean writeOk = true;

        //保存路径
        if (writeOk) {
            // FileOutputStream creates the file or truncates an existing one, so the whole
            // previous content is replaced.
            try {
                //打开文件
                fileWrite = new FileOutputStream(filePath);
            } catch (Exception e) {
                writeOk = false;
            }
        }

        //写入文件内容
        if (writeOk) {
            // This step is skipped when opening failed, because writeOk is already false.
            try {
                //写入信息
                fileWrite.write(fileInfo);
            } catch (Exception e) {
                writeOk = false;
            }
        }

        //关闭文件
        if (fileWrite != null) {
            // Close runs whenever the stream was opened, even after a failed write, and a failed
            // close also makes the result false.
            try {
                fileWrite.close();
            } catch (Exception e) {
                writeOk = false;
            }
        }

        return writeOk;
    }

    /**
     * 写入文件内容
     *
     * @param filePath
     * @param recordInfo
     * @param position
     * @return
     */
    public static boolean wrieFileRecord(String filePath, byte[] recordInfo, int position) {
        //是否写成功
        boolean writeOk = true;

        //打开文件
        RandomAccessFile fileAccess = null;

        //保存路径
        if (writeOk) {
            try {
                // Mode "rw" creates a missing file and keeps existing content, so only the bytes
                // at the given position are overwritten.
                fileAccess = new RandomAccessFile(filePath, "rw");
            } catch (Exception e) {
                writeOk = false;
            }
        }

        //写入文件信息
        if (writeOk) {
            //移动指针
            long seekPosition = position;
            // position is a byte offset, not a record index; seeking past the end and writing
            // extends the file.
            try {
                //移动指针
                fileAccess.seek(seekPosition);

                //写入信息
                fileAccess.write(recordInfo);
            } catch (Exception e) {
                writeOk = false;
            }
        }

        //关闭文件
        if (fileAccess != null) {
            // The file is closed on every path where it was opened, and a close failure turns the
            // result false.
            try {
                fileAccess.close();
            } catch (Exception e) {
                writeOk = false;
            }
        }

        return writeOk;
    }

    /**
     * 写入文件内容
     *
     * @param fileAccess
     * @param recordInfo
     * @param position
     * @return
     */
    public static boolean writeFileRecord(RandomAccessFile fileAccess, byte[] recordInfo, int position) {
        //是否写成功
        boolean writeOk = true;

        //移动指针
        long seekPosition = position;
        // Unlike wrieFileRecord, the file stays open, and its pointer ends just after the written
        // bytes.
        try {
            //移动指针
            fileAccess.seek(seekPosition);

            //写入信息
            fileAccess.write(recordInfo);
        } catch (Exception e) {
            writeOk = false;
        }

        return writeOk;
    }

    /**
     * 删除文件和目录
     *
     * @param directoryFile
     * @return
     */
    public static boolean deleteFileDirectory(File directoryFile) {
        //判断是文件还是目录
        if (directoryFile.isDirectory()) {
            //获取子目录
            File[] fileList = directoryFile.listFiles();
            // Children are removed first because File.delete only removes empty directories.
            if (fileList != null && fileList.length > 0) {
                //删除子文件
                for (int i = 0; i < fileList.length; i++) {
                    //删除文件
                    boolean deleteOk = false;
                    // An entry that is neither a file nor a directory leaves deleteOk false and
                    // stops the deletion.
                    if (fileList[i].isFile()) {
                        //删除文件
                        deleteOk = fileList[i].delete();
                    } else if (fileList[i].isDirectory()) {
                        //递归删除
                        deleteOk = deleteFileDirectory(fileList[i]);
                    }

                    //删除失败
                    if (!deleteOk) {
                        // Deletion stops at the first failure, so entries already removed stay
                        // gone and the rest stay in place.
                        return false;
                    }
                }
            }

            //删除目录
            return directoryFile.delete();
        } else {
            // Covers plain files and paths that do not exist; for a missing path delete returns
            // false.
            return directoryFile.delete();
        }
    }
}
