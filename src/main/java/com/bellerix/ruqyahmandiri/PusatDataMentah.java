/*
 * Builds a fixed list of 23 verse records in the constructor, once per instance, and hands out
 * that same list through its getter. Each record takes a display label, the Arabic text, the Latin
 * reading, the Indonesian meaning and an audio URL template made by url(). The list index is the
 * verse's position in the whole session: the tests show index 0 playing first and being saved as
 * 0.mp3, and index 22 being An-Nas: 6. Inserting or reordering entries therefore shifts every
 * later index and the file names derived from it.
 */
package com.bellerix.ruqyahmandiri;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The ruqyah verses in reciting order: Al-Fatihah 1-7, Al-Baqarah 255, Al-Ikhlas, Al-Falaq and
 * An-Nas. The Arabic text, the Latin reading and the Indonesian meaning come from quran-json 3.1.2
 * (CC BY-SA 4.0).
 */
public class PusatDataMentah {
    /**
     * Filled only by the constructor; nothing else in this class adds to or removes from it.
     */
    private ArrayList<data> nashMentah = new ArrayList<>();

    public PusatDataMentah() {
        // The label has no "Q.S." prefix; the tests show the screens adding it, as "Q.S.
        // Al-Fatihah: 1".
        nashMentah.add(new data("Al-Fatihah: 1",
                "بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ",
                "Bismi Allahi alrrahmani alrraheemi",
                "Dengan nama Allah Yang Maha Pengasih, Maha Penyayang", url(1, 1)));
        nashMentah.add(new data("Al-Fatihah: 2",
                "ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ",
                "Alhamdu lillahi rabbi alAAalameena",
                "Segala puji bagi Allah, Tuhan seluruh alam", url(1, 2)));
        nashMentah.add(new data("Al-Fatihah: 3",
                "ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ",
                "Alrrahmani alrraheemi",
                "Yang Maha Pengasih, Maha Penyayang", url(1, 3)));
        nashMentah.add(new data("Al-Fatihah: 4",
                "مَٰلِكِ يَوۡمِ ٱلدِّينِ",
                "Maliki yawmi alddeeni",
                "Pemilik hari pembalasan", url(1, 4)));
        nashMentah.add(new data("Al-Fatihah: 5",
                "إِيَّاكَ نَعۡبُدُ وَإِيَّاكَ نَسۡتَعِينُ",
                "Iyyaka naAAbudu waiyyaka nastaAAeenu",
                "Hanya kepada Engkaulah kami menyembah dan hanya kepada Engkaulah kami mohon pertolongan", url(1, 5)));
        nashMentah.add(new data("Al-Fatihah: 6",
                "ٱهۡدِنَا ٱلصِّرَٰطَ ٱلۡمُسۡتَقِيمَ",
                "Ihdina alssirata almustaqeema",
                "Tunjukilah kami jalan yang lurus", url(1, 6)));
        // Index 6, the last Al-Fatihah entry; every entry so far uses surah 1, so url(1, 7) gives
        // 001007.mp3.
        nashMentah.add(new data("Al-Fatihah: 7",
                "صِرَٰطَ ٱلَّذِينَ أَنۡعَمۡتَ عَلَيۡهِمۡ غَيۡرِ ٱلۡمَغۡضُوبِ عَلَيۡهِمۡ وَلَا ٱلضَّآلِّينَ",
                "Sirata allatheena anAAamta AAalayhim ghayri almaghdoobi AAalayhim wala alddalleena",
                "(yaitu) jalan orang-orang yang telah Engkau beri nikmat kepadanya; bukan (jalan) mereka yang dimurkai, dan bukan (pula jalan) mereka yang sesat", url(1, 7)));
        // A single long entry at index 7; url(2, 255) gives the file name 002255.mp3, since three
        // digits already fill the verse field.
        nashMentah.add(new data("Al-Baqarah: 255",
                "ٱللَّهُ لَآ إِلَٰهَ إِلَّا هُوَ ٱلۡحَيُّ ٱلۡقَيُّومُۚ لَا تَأۡخُذُهُۥ سِنَةٞ وَلَا نَوۡمٞۚ لَّهُۥ مَا فِي ٱلسَّمَٰوَٰتِ وَمَا فِي ٱلۡأَرۡضِۗ مَن ذَا ٱلَّذِي يَشۡفَعُ عِندَهُۥٓ إِلَّا بِإِذۡنِهِۦۚ يَعۡلَمُ مَا بَيۡنَ أَيۡدِيهِمۡ وَمَا خَلۡفَهُمۡۖ وَلَا يُحِيطُونَ بِشَيۡءٖ مِّنۡ عِلۡمِهِۦٓ إِلَّا بِمَا شَآءَۚ وَسِعَ كُرۡسِيُّهُ ٱلسَّمَٰوَٰتِ وَٱلۡأَرۡضَۖ وَلَا يَـُٔودُهُۥ حِفۡظُهُمَاۚ وَهُوَ ٱلۡعَلِيُّ ٱلۡعَظِيمُ",
                "Allahu la ilaha illa huwa alhayyu alqayyoomu la takhuthuhu sinatun wala nawmun lahu ma fee alssamawati wama fee alardi man tha allathee yashfaAAu AAindahu illa biithnihi yaAAlamu ma bayna aydeehim wama khalfahum wala yuheetoona bishayin min AAilmihi illa bima shaa wasiAAa kursiyyuhu alssamawati waalarda wala yaooduhu hifthuhuma wahuwa alAAaliyyu alAAatheemu",
                "Allah, tidak ada tuhan selain Dia. Yang Mahahidup, Yang terus menerus mengurus (makhluk-Nya), tidak mengantuk dan tidak tidur. Milik-Nya apa yang ada di langit dan apa yang ada di bumi. Tidak ada yang dapat memberi syafaat di sisi-Nya tanpa izin-Nya. Dia mengetahui apa yang dihadapan mereka dan apa yang di belakang mereka, dan mereka tidak mengetahui sesuatu apa pun tentang ilmu-Nya melainkan apa yang Dia kehendaki. Kursi-Nya meliputi langit dan bumi. Dan Dia tidak merasa berat memelihara keduanya, dan Dia Mahatinggi, Mahabesar", url(2, 255)));
        // Surah numbers jump from 2 to 112 here, so these four entries, indexes 8 to 11, point to
        // files 112001.mp3 to 112004.mp3.
        nashMentah.add(new data("Al-Ikhlas: 1",
                "قُلۡ هُوَ ٱللَّهُ أَحَدٌ",
                "Qul huwa Allahu ahadun",
                "Katakanlah (Muhammad), \"Dialah Allah, Yang Maha Esa", url(112, 1)));
        nashMentah.add(new data("Al-Ikhlas: 2",
                "ٱللَّهُ ٱلصَّمَدُ",
                "Allahu alssamadu",
                "Allah tempat meminta segala sesuatu", url(112, 2)));
        nashMentah.add(new data("Al-Ikhlas: 3",
                "لَمۡ يَلِدۡ وَلَمۡ يُولَدۡ",
                "Lam yalid walam yooladu",
                "(Allah) tidak beranak dan tidak pula diperanakkan", url(112, 3)));
        nashMentah.add(new data("Al-Ikhlas: 4",
                "وَلَمۡ يَكُن لَّهُۥ كُفُوًا أَحَدُۢ",
                "Walam yakun lahu kufuwan ahadun",
                "Dan tidak ada sesuatu yang setara dengan Dia", url(112, 4)));
        // Indexes 12 to 16 use surah 113; url(113, 5) gives 113005.mp3.
        nashMentah.add(new data("Al-Falaq: 1",
                "قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ",
                "Qul aAAoothu birabbi alfalaqi",
                "Katakanlah, \"Aku berlindung kepada Tuhan yang menguasai subuh (fajar)", url(113, 1)));
        nashMentah.add(new data("Al-Falaq: 2",
                "مِن شَرِّ مَا خَلَقَ",
                "Min sharri ma khalaqa",
                "dari kejahatan (makhluk yang) Dia ciptakan", url(113, 2)));
        nashMentah.add(new data("Al-Falaq: 3",
                "وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ",
                "Wamin sharri ghasiqin itha waqaba",
                "dan dari kejahatan malam apabila telah gelap gulita", url(113, 3)));
        nashMentah.add(new data("Al-Falaq: 4",
                "وَمِن شَرِّ ٱلنَّفَّـٰثَٰتِ فِي ٱلۡعُقَدِ",
                "Wamin sharri alnnaffathati fee alAAuqadi",
                "dan dari kejahatan (perempuan-perempuan) penyihir yang meniup pada buhul-buhul (talinya)", url(113, 4)));
        nashMentah.add(new data("Al-Falaq: 5",
                "وَمِن شَرِّ حَاسِدٍ إِذَا حَسَدَ",
                "Wamin sharri hasidin itha hasada",
                "dan dari kejahatan orang yang dengki apabila dia dengki", url(113, 5)));
        // Indexes 17 to 22 use surah 114.
        nashMentah.add(new data("An-Nas: 1",
                "قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ",
                "Qul aAAoothu birabbi alnnasi",
                "Katakanlah, \"Aku berlindung kepada Tuhannya manusia", url(114, 1)));
        nashMentah.add(new data("An-Nas: 2",
                "مَلِكِ ٱلنَّاسِ",
                "Maliki alnnasi",
                "Raja manusia", url(114, 2)));
        nashMentah.add(new data("An-Nas: 3",
                "إِلَٰهِ ٱلنَّاسِ",
                "Ilahi alnnasi",
                "sembahan manusia", url(114, 3)));
        nashMentah.add(new data("An-Nas: 4",
                "مِن شَرِّ ٱلۡوَسۡوَاسِ ٱلۡخَنَّاسِ",
                "Min sharri alwaswasi alkhannasi",
                "dari kejahatan (bisikan) setan yang bersembunyi", url(114, 4)));
        nashMentah.add(new data("An-Nas: 5",
                "ٱلَّذِي يُوَسۡوِسُ فِي صُدُورِ ٱلنَّاسِ",
                "Allathee yuwaswisu fee sudoori alnnasi",
                "yang membisikkan (kejahatan) ke dalam dada manusia", url(114, 5)));
        // Index 22, the last entry: the list holds 7 + 1 + 4 + 5 + 6 = 23 records, the count the
        // tests expect.
        nashMentah.add(new data("An-Nas: 6",
                "مِنَ ٱلۡجِنَّةِ وَٱلنَّاسِ",
                "Mina aljinnati wa alnnasm",
                "dari (golongan) jin dan manusia", url(114, 6)));
    }

    /**
     * Every "#" is later replaced by the chosen qori id, which is a folder name of the archive.
     */
    private String url(int surat, int ayat) {
        // %03d pads each number to three digits and never cuts a longer one, so url(1, 1) gives
        // .../data/#/001001.mp3 and url(114, 6) gives .../data/#/114006.mp3; Locale.US keeps the
        // digits ASCII on devices whose locale formats numbers with other digits. The tests show #
        // becoming Husary_128kbps.
        return String.format(Locale.US, "https://everyayah.com/data/#/%03d%03d.mp3", surat, ayat);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what every later
     * caller of this instance sees.
     */
    public ArrayList<data> getNashMentah() {
        return nashMentah;
    }
}
