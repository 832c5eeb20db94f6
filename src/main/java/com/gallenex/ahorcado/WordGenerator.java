/*
 * Picks a random word for a word game from fixed in-memory lists chosen by a difficulty level and
 * a language code. Fifteen string arrays hold the candidates, one per pair of difficulty (1 to 3)
 * and language (1 to 5), with shorter words at lower difficulty. generateNewWord switches on
 * difficulty first and language second, then takes one entry at a uniformly random index. The
 * arrays are only read, so calls need no setup and can happen in any order. Codes outside those
 * ranges select no array and produce an empty string.
 */
package com.gallenex.ahorcado;

import java.util.Random;

/**
 * The word lists are instance fields, so each new WordGenerator holds its own set of arrays; the
 * class keeps no other state, and generateNewWord reads the arrays without changing them.
 */
public class WordGenerator {
    // 1. Arrays that stored the different words depending of the difficult

    private String[] easyES = {"coma", "unes", "casa", "tipo", "sero", "raso", "capa", "tape", "reza", "bien", "caso", "taco", "dale", "mora", "usan", "boli",
            "hola", "duna", "azul", "urna", "lija", "cual", "rajo", "tope", "como", "esta", "arte", "suya", "esto", "orla", "como", "tipo", "tres", "peca",
            "gato", "moda", "roce", "casi", "mesa", "gota", "diaz", "croa", "moza", "curo", "seis", "ines", "vial", "cama", "feas", "bola", "palo", "tela",
            "vela", "pera", "rata", "cana", "caña", "peto", "cubo", "caza", "cine", "alga", "beso", "teja", "tele", "cosa", "copa", "cala", "pato", "cera",
            "peso", "cara", "mama", "papa", "niño", "flor", "tapa", "cazo", "mano", "jefe", "joya"};
    /**
     * Five-letter words, read when difficulty is 2 and language is 1.
     */
    private String[] mediumES = {"meado", "tecla", "omite", "tarde", "posar", "ricos", "juego", "cimas", "cines", "mates", "fresa", "monja", "dejas", "movil",
            "balon", "botar", "amigo", "nidos", "tener", "bolas", "tosen", "coche", "dieta", "poner", "cobra", "galon", "sutil", "funde", "esqui", "muero",
            "lamia", "vaden", "pinos", "peine", "libro", "aulas", "acota", "liron", "queso", "cable", "silos", "salid", "infle", "sobre", "chuta", "venir",
            "metia", "mimas", "acuñe", "bicho", "jugar", "cielo", "playa", "plato", "carta", "pista", "silla", "comer", "lobos", "noche", "suelo", "reloj",
            "gordo", "cerdo", "barba", "raton", "gafas", "mando", "globo", "piara"};
    /**
     * Seven-letter words, longer than the six-character words in the hard lists of the other
     * language codes; "tejados" appears twice, so it has two chances out of the array length
     * instead of one.
     */
    private String[] hardES = {"expirar", "tejados", "numeral", "lampara", "atentos", "tablero", "helados", "cantaro", "casaros", "deporte", "tiñendo",
            "balanza", "erratas", "aburrir", "compres", "rimaria", "naranja", "marches", "cenizas", "craneos", "camisas", "bendice", "florero", "ascenso",
            "besando", "cerilla", "atareis", "caracol", "rifaros", "juntare", "girando", "forense", "sumaste", "rotulos", "rasguño", "platano", "escuela", "conjuro",
            "culpare", "bañaria", "tejados", "ovalado", "colegio", "crestas", "adereza", "cortejo", "cancion", "vecinos", "cristal", "escapar", "colores", "cometas",
            "magicos", "estelar", "hoteles", "espejos", "muñecas", "garajes", "cortina", "cadenas", "azafran", "perejil", "mundial", "columna", "consola", "piquete",
            "sabanas", "mercado", "bebidas", "tijeras", "cojines", "bufanda", "gemelos", "pescado", "mochila", "caballo", "mujeres", "estados", "molinos", "arrollo"};

    /**
     * Four-letter words for difficulty 1 with language 2; "mixt" and "tube" each appear twice, so
     * the random index lands on them twice as often as on single entries.
     */
    private String[] easyEN = { "prow", "chum", "come", "slag", "file", "reap", "live", "love", "half", "hods", "plan", "sore", "wars", "info", "mixt", "keep",
            "veda", "sook", "flam", "yard", "bath", "rigs", "give", "reek", "lest", "fuzz", "dive", "palm", "tube", "draw", "they", "lite", "null", "jowl", "daze",
            "mixt", "cold", "ctge", "deed", "kerb", "vole", "sigh", "burg", "flex", "play", "kola", "tick", "luck", "lurk", "hand", "head", "hair", "neck", "here",
            "tube", "tree", "sync", "rich", "pool", "ohms", "need", "mash", "home", "glue"};

    /**
     * Five-letter words for difficulty 2 with language 2.
     */
    private String[] mediumEN = {"jewel", "could", "appro", "toots", "waged", "flogs", "truss", "lurer", "blues", "eigne", "drift", "dryly", "newsy", "flood",
            "gland", "split", "jiffy", "patch", "riper", "sheaf", "agues", "nyxis", "aches", "gonad", "tabid", "bends", "mourn", "clads", "nyxes", "lopes",
            "plays", "knelt", "fixes", "waved", "audit", "ridgy", "unsee", "fusil", "cures", "casks", "scams", "tatoo", "hatch", "bread", "elbow", "value",
            "trunk", "troll", "study", "royal", "queen", "prize", "pause", "olive", "nicks", "grill", "ethic", "atoms"};

    /**
     * Six-letter words for difficulty 3 with language 2.
     */
    private String[] hardEN = {"avenue", "resent", "angola", "lancet", "yeaned", "jelled", "chrism",
            "purger", "attend", "swords", "ionium", "redial", "normal", "league", "merman", "shifts",
            "summer", "koruny", "animal", "dumped", "spring", "record", "losers", "muster", "arrive",
            "whelks", "castle", "assist", "brooks", "circus", "napkin", "dosing", "nights", "errata",
            "evened", "anyone", "voices", "season", "street", "pursue", "pimple", "racket", "should",
            "utendi", "letter", "colour", "pencil", "purple", "lynxes", "jaguar", "hazard", "gather",
            "fallen", "drinks", "aeolic"};


    /**
     * Four-character words for difficulty 1 with language 3; entries mix capitalised and
     * lower-case spellings and include letters such as ü and ß, and generateNewWord returns them
     * exactly as stored, without changing case.
     */
    private String[] easyGE = { "auch", "Auto", "Saig", "Heio", "Eile", "Roué", "Kira", "Süße", "hupt", "Feet", "Gatt", "Möwe", "Vize", "eich", "Bilm",
            "Buir", "Else", "quad", "Byte", "Hume", "malt", "Tour", "leck", "Fine", "Fara", "Vith", "Vomp", "Noes", "Gaze", "Fils", "kühn", "doof", "setz", "Loft",
            "Perl", "Rick", "Arno", "Kora", "Sinz", "Filz", "saht", "Lues", "File", "Java", "Cape", "best", "Kuno", "Eins", "heda", "miss", "UART", "hier", "Opel",
            "raus", "Hiob", "Rabe", "Zerf", "Malm", "Tees", "alea", "host", "Boye", "Pius", "aufs", "Ifta", "Vils", "Maki", "Bube", "Rotz", "Umbo", "vice", "ward",
            "Kalo", "Azid", "ging", "wies", "Beim"};
    /**
     * Five-character words for difficulty 2 with language 3; "runde" is listed twice and so is
     * drawn twice as often.
     */
    private String[] mediumGE = {"Taiga", "Triel", "essen", "Bobau", "laure", "runde", "beide", "Insul", "Lüben", "Perle", "Hiwis", "Gitta", "Mucor", "Benin",
            "Satze", "Fasti", "zahle", "Kasba", "Banat", "Pulse", "Salta", "Soven", "Veßra", "Konia", "Utrum", "runde", "Pixel", "Halme", "Mulde", "Stone", "Dadow",
            "medio", "Rupie", "Plica", "zökal", "Posse", "trank", "basal", "Losau", "Umbau", "Punze", "Bacon", "Pirna", "Kurus", "Dolly", "Dalow", "Sente", "tritt",
            "Farns", "Moers", "Toddy", "Väter", "Hurer", "Karyo", "Balge", "Mores", "Codex", "Toile", "Glefe", "Nagel", "hapre", "Noppe", "salve", "horte", "krass", "Verba",
            "Poidl", "Farce", "Laibe", "Carin", "Lawau", "Indem", "Satin", "sepia", "stand"};
    /**
     * Six-character words for difficulty 3 with language 3, again in mixed case.
     */
    private String[] hardGE = {"Felbel", "Rybowo", "Ductus", "Stroma", "mutual", "Mondre", "Attest", "Kolrep", "Kopist", "ließet", "Wappen", "Sinzig", "Pyrrol", "Exaudi",
    "knotig","Lebusa", "abhaut", "Ponitz", "Enrica", "Arsens", "Tyrann", "Psyche", "Markow", "umwogt","Kognak", "Kühlte", "Fladen", "Hullen", "Fischa", "Oheims", "sanfte",
    "Azeton", "knöpfe", "anmaßt","Rombin", "Karbid", "Sonder", "Bielsk", "Centre", "Rubber", "mengte", "linden", "Rabuhn","Lehsen", "Viehle", "Ablage", "rubato", "Linnen", "Idiome",
    "speist", "Piesno", "Klonen","Stucks", "behebt", "Ferbka", "Giebau", "Gezänk", "Halley", "Zyanit", "Hotter", "Rändel", "Rostau","Günsel", "Malica", "Glaser", "Primas", "Obacht", "kloppe",
    "Seraph", "sudele", "Dercum", "fuchse","Wämser", "Solgne", "neckst"};


    /**
     * Four-character words for difficulty 1 with language 4; accented letters such as the ê in
     * "dolê" are single chars, so those entries are still four characters long.
     */
    private String[] easyPO = { "deko", "mina", "maki", "clip", "gale", "wiza", "spad", "kard", "uboi", "lupy", "Kain", "ozon", "epok", "kepi", "jacy", "rota", "obaw",
    "znak", "fezy", "leni","metr", "fety", "cwel", "cmxi", "sodu", "sita", "jaka", "gody", "rude", "basu", "audi","mamo", "doba", "dolê", "mchu", "fuli", "lego", "wpis", "bard", "ligi",
    "cxvi","bras", "wyki", "upij", "tara", "ugnê", "migu", "mona", "sial", "miar"};
    private String[] mediumPO = {"sufit", "wzbij", "kryje", "udowy", "wie\u00bfy", "cicho", "wylej", "hasta", "zbuka","panno", "pinii", "porut", "dymno", "wciel", "sarna", "lotce", "atolu", "Cezar",
    "epoce","wyprê", "bosak", "filce", "album", "godna", "zagna", "kolek", "lotno","smolt", "filcu", "losem", "modro", "siady", "zgody", "dekli", "ropni", "etapu", "anglo",
    "podli","pracy", "ruszt", "miskê", "wiewu", "musie", "równy", "myciu", "lizel","gadce", "klawy", "trafy", "datku", "figom", "ccxcv", "groby", "hulaj", "nurek", "naraz","rampa",
    "ziemi", "kopnê"};
    /**
     * Six-character words for difficulty 3 with language 4.
     */
    private String[] hardPO = {"okucie", "laudum", "filmem", "boston", "cienki", "cykora", "czyjej","muzyka", "gównie", "odnowi", "karmin", "daleki", "falców", "duseru", "cnocie",
    "kancie","czeski", "izydia", "gromów", "lochem", "hañbom", "gadzie", "kantat", "babizm","jokera", "fletni", "mircie", "ofsajd", "charty", "okryje", "fiordu", "kajpru", "kulcie",
    "ergiem","naiwna", "komice", "balony", "ambitu", "emezja", "paltek", "otulin", "norami","domowo", "lisicy", "gliozy", "byciem", "gekony", "odnoga", "grobów", "narzut",
    "grudka","gmachu", "liczbê", "drwina", "oplowi"};


    /**
     * Four-character words for difficulty 1 with language 5; "situ" occurs three times and "bege"
     * twice, so with n entries "situ" is drawn with probability 3/n rather than 1/n.
     */
    private String[] easyPT = { "dons", "rase", "foro", "tecê", "ecos", "feto", "Ebro", "chia", "Zeus", "pino",
    "dera", "bate", "ámen", "zero", "rapé", "anjo", "loto", "coro", "pule", "ruir", "rolo", "moge",
    "Nuno", "trás", "lote", "asem", "bufá", "lama", "bege", "atei", "Peng", "socá", "opôs", "situ",
    "alia", "ciso", "achá", "pecá", "lufo", "fifi", "Bohr", "assa", "moto", "mede", "nove", "breá",
    "varo", "situ", "situ", "real", "ónus", "RISC", "oiro", "suje", "gama", "lago", "dias", "sapo",
    "soem", "mime", "mije", "alçá", "luta", "Marx", "arma", "rijo", "melá", "curo", "bege", "safa",
    "usem", "éter", "veja", "urze", "dois"};
    /**
     * Five-character words for difficulty 2 with language 5; "cagar" is listed twice.
     */
    private String[] mediumPT = {"tarso", "fugaz", "morar", "ozoná", "meada", "forrá", "rodou", "masca",
    "rifle", "áureo", "copos", "traiu", "Pauli", "sobem", "apupá", "virar", "danei", "única", "leigo",
    "renhe", "gorra", "beiça", "trace", "subas", "miais", "alapo", "troce", "melga", "narre", "arruo",
    "puras", "reavo", "cabal", "caves", "suada", "fedeu", "cerre", "grelo", "finca", "feito", "exalá",
    "cegue", "sedam", "coros", "loirá", "gordo", "opala", "ganga", "arcam", "durou", "cagar", "cagar",
    "hajam", "haver", "vácuo", "paras", "louca", "fácil", "urram", "caldo", "sobes", "oporá", "ranjo",
    "corte", "mirai", "penem", "terra", "mexam", "balde", "rires", "xinga", "sabão", "solas", "chego",
    "ganha"};
    /**
     * Six-character words for difficulty 3 with language 5.
     */
    private String[] hardPT = {"comuna", "privam", "gessas", "tarefo", "zombas", "instem", "fresei",
    "fungam", "antiga", "vingam", "filhas", "grudem", "pendia", "anexar", "rabulo", "pintem",
    "anuviá", "postos", "embebê", "estofá", "afiado", "mingar", "caldem", "enganá", "breais",
    "Ingmar", "aplaca", "goiaba", "murchá", "imolem", "Israel", "travão", "mutuou", "comuns",
    "enfiai", "arejam", "enervá", "disque", "abales", "crosta", "tratem", "túneis", "cozeis",
    "cerziu", "reages", "opuser", "acenai", "palhar", "ovalai", "bispal", "fausto", "acamei",
    "manará", "trotar", "embico", "nanara", "tujais", "rabujá", "nascei", "abaixo", "fundei",
    "mineis", "afiava", "isolar", "oferto", "safena", "abstes", "acorde", "lúcida", "dispõe",
    "choves", "calvam", "veados", "degolá", "unhava"};

    // 2. Functions
    public String generateNewWord(int language, int difficult) {
        // generate a random index to select an element in the proper array of words
        Random rand = new Random();
        // Stays empty when difficult is not 1, 2 or 3, or language is not 1 to 5, because no case
        // assigns it; the caller then gets an empty string rather than an exception.
        String word = ""; // String to be filled with one word of the list
        // Difficulty is switched on first and language second, and each inner switch covers the
        // same five language codes, so the arrays form a 3 by 5 grid; for example difficult 2 with
        // language 3 reaches mediumGE.
        switch (difficult) {
            case 1:
                // Easy level: picks from the four-character lists.
                switch(language) {
                    // easy difficulty
                    case 1: // spanish
                        // nextInt(length) returns an index from 0 to length minus 1, so the pick
                        // always falls inside the array; for a 50-entry list the index lies in 0
                        // to 49. easyES holds "como" and "tipo" twice each, doubling their odds.
                        word = easyES[rand.nextInt(easyES.length)];
                        break;
                    case 2: // english
                        word = easyEN[rand.nextInt(easyEN.length)];
                        break;
                    // Code 3 reads the GE lists at every difficulty, just as codes 4 and 5 read
                    // the PO and PT lists.
                    case 3:
                        word = easyGE[rand.nextInt(easyGE.length)];
                        break;
                    case 4:
                        word = easyPO[rand.nextInt(easyPO.length)];
                        break;
                    case 5:
                        word = easyPT[rand.nextInt(easyPT.length)];
                        break;
                }
                // Without this break, control would fall through into case 2 and overwrite word
                // with a medium word.
                break;
            // Medium level: picks from the five-character lists.
            case 2:
                // medium difficulty
                switch(language) {
                    case 1: // español
                        word = mediumES[rand.nextInt(mediumES.length)];
                        break;
                    case 2: // english
                        word = mediumEN[rand.nextInt(mediumEN.length)];
                        break;
                    case 3:
                        word = mediumGE[rand.nextInt(mediumGE.length)];
                        break;
                    case 4:
                        word = mediumPO[rand.nextInt(mediumPO.length)];
                        break;
                    case 5:
                        word = mediumPT[rand.nextInt(mediumPT.length)];
                        break;
                }
                // Same reason as the break after the easy block: it stops a medium pick from
                // falling into the hard case.
                break;
            // Hard level: picks from the six-character lists, or the seven-letter list for
            // language 1.
            case 3:
                // hard difficulty
                switch(language) {
                    case 1: // español
                        word = hardES[rand.nextInt(hardES.length)];
                        break;
                    case 2: // english
                        word = hardEN[rand.nextInt(hardEN.length)];
                        break;
                    case 3:
                        word = hardGE[rand.nextInt(hardGE.length)];
                        break;
                    case 4:
                        word = hardPO[rand.nextInt(hardPO.length)];
                        break;
                    case 5:
                        word = hardPT[rand.nextInt(hardPT.length)];
                        break;
                }
                break;
        }
        // Returns the chosen word exactly as stored in its array, with its original case and
        // accents.
        return word;
    }
}
