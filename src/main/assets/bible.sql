-- Schema and sample data of the app's database (app.bible.data.HarmonyDatabase runs this script).
-- The code reads every table with "select *" and takes the columns by index, so the column order
-- of each table below is fixed by those reads. Numeric columns are INTEGER, because the code binds
-- every parameter as text and only INTEGER affinity makes "chapter=?" match a number.
-- The verse texts are short sample texts written for this project, not a Bible translation.
-- Statements end with a semicolon, so no text below may contain one.

-- niv: 0 id, 1 book, 2 chapter, 3 verse, 4 bibletext (<J>..</J> marks words of Jesus),
-- 5..16 the user's highlight and note data, then createdate (written by a note) and
-- numchapters (the number of chapters of the row's book).
CREATE TABLE niv (
  id INTEGER PRIMARY KEY,
  book TEXT,
  chapter INTEGER,
  verse INTEGER,
  bibletext TEXT,
  bkname TEXT DEFAULT '',
  bkdetails TEXT DEFAULT '',
  bkcreatedate TEXT DEFAULT '',
  bkpos INTEGER DEFAULT 0,
  color INTEGER DEFAULT 0,
  notes TEXT DEFAULT '',
  notename TEXT DEFAULT '',
  notepos INTEGER DEFAULT 0,
  ishighlighted INTEGER DEFAULT 0,
  isnoted INTEGER DEFAULT 0,
  istranlateshared INTEGER DEFAULT 0,
  audioid INTEGER DEFAULT 0,
  createdate TEXT DEFAULT '',
  numchapters INTEGER DEFAULT 0
);

-- verseofday: 0 id, 1 book, 2 chapter, 3 verse, 4 issent (the date it was shown), 5 isfave
CREATE TABLE verseofday (id INTEGER PRIMARY KEY, book TEXT, chapter INTEGER, verse INTEGER, issent TEXT DEFAULT '', isfave INTEGER DEFAULT 0);

-- reading (verses by topic): 0 id, 1 book, 2 topic, 3 chapter, 4 verse, 5 isfave
CREATE TABLE reading (id INTEGER PRIMARY KEY, book TEXT, topic TEXT, chapter INTEGER, verse INTEGER, isfave INTEGER DEFAULT 0);

-- stories: 0 id, 1 title, 2 book, 3 chapter, 4 first verse, 5 last verse, 6 isfave
CREATE TABLE stories (id INTEGER PRIMARY KEY, title TEXT, book TEXT, chapter INTEGER, verse INTEGER, lastverse INTEGER, isfave INTEGER DEFAULT 0);

-- bookchapter: the last book and chapter read, kept in the row with id 123 (the highest id)
CREATE TABLE bookchapter (id INTEGER PRIMARY KEY, book TEXT, chapter INTEGER);

-- harmony of the gospels: 0 id, 1 tableno (1..8), 2 heading, 3 incidentno, 4 refs
CREATE TABLE harmony (id INTEGER PRIMARY KEY, tableno INTEGER, heading TEXT, incidentno INTEGER, refs TEXT);

-- harmonyref: 0 id, 1 incidentno, 2 book, 3 chapter, 4 versestart, 5 verseend (0 = one verse)
CREATE TABLE harmonyref (id INTEGER PRIMARY KEY, incidentno INTEGER, book TEXT, chapter INTEGER, versestart INTEGER, verseend INTEGER);

-- eastons (Bible dictionary): 0 id, 1 number, 2 startswith (capital letter), 3 term, 4 definition
CREATE TABLE eastons (id INTEGER PRIMARY KEY, number INTEGER, startswith TEXT, term TEXT, definition TEXT);

-- hitchcocks (names and their meanings): 0 id, 1 name, 2 meaning
CREATE TABLE hitchcocks (id INTEGER PRIMARY KEY, name TEXT, meaning TEXT);

-- messiah prophecies: 0 id, 1 title, 2 text
CREATE TABLE messiah (id INTEGER PRIMARY KEY, title TEXT, text TEXT);

-- oldrefs (a prophecy's Old Testament verses): 0 id, 1 messid, 2 book, 3 chapter, 4 versestart,
-- 5 verseend (0 = one verse), 6 yearsbefore (years before the birth of Christ)
CREATE TABLE oldrefs (id INTEGER PRIMARY KEY, messid INTEGER, book TEXT, chapter INTEGER, versestart INTEGER, verseend INTEGER, yearsbefore INTEGER);

-- fulfil (its fulfilment in the New Testament): 0 id, 1 messid, 2 book, 3 chapter, 4 versestart, 5 verseend
CREATE TABLE fulfil (id INTEGER PRIMARY KEY, messid INTEGER, book TEXT, chapter INTEGER, versestart INTEGER, verseend INTEGER);

-- events: 0 id, 1 title
CREATE TABLE events (id INTEGER PRIMARY KEY, title TEXT);

-- evref: 0 id, 1 evtid, 2 book, 3 chapter, 4 versestart, 5 verseend
CREATE TABLE evref (id INTEGER PRIMARY KEY, evtid INTEGER, book TEXT, chapter INTEGER, versestart INTEGER, verseend INTEGER);

-- Miracle: 0 id, 1 number (= MiraRef.mmum), 2 title, 3 subtitle, 4 page, 5 text
CREATE TABLE Miracle (id INTEGER PRIMARY KEY, number INTEGER, title TEXT, subtitle TEXT, page INTEGER, text TEXT);

-- MiraRef: 0 id, 1 mmum, 2 book, 3 chapter, 4 versestart, 5 verseend
CREATE TABLE MiraRef (id INTEGER PRIMARY KEY, mmum INTEGER, book TEXT, chapter INTEGER, versestart INTEGER, verseend INTEGER);

-- parable: 0 id, 1 theme key (divine, plan, truth, transform, prayer, humility, present, fellow,
-- return, final), 2 listno (= ParaRef.pnum), 3 bookname (the parable's name), 4 f_ref, 5 parserlevel, 6 subtitle
CREATE TABLE parable (id INTEGER PRIMARY KEY, theme TEXT, listno INTEGER, bookname TEXT, f_ref TEXT, parserlevel INTEGER, subtitle TEXT);

-- ParaRef: 0 id, 1 pnum, 2 book, 3 chapter, 4 verse, 5 endverse
CREATE TABLE ParaRef (id INTEGER PRIMARY KEY, pnum INTEGER, book TEXT, chapter INTEGER, verse INTEGER, endverse INTEGER);

-- ussher (chronology): 0 id, 1 heading, 2 start (year of the world), 3 end (Julian period year),
-- 4 reference, 5 text, then year and sequencenum (the order within a year)
CREATE TABLE ussher (id INTEGER PRIMARY KEY, heading TEXT, start INTEGER, "end" INTEGER, reference TEXT, text TEXT, year TEXT, sequencenum INTEGER);

INSERT INTO niv (id, book, chapter, verse, bibletext) VALUES
(1, 'Genesis', 1, 1, 'In the very beginning God made the sky above and the land below.'),
(2, 'Genesis', 1, 2, 'The land had no shape and was empty, and darkness lay over the deep water.'),
(3, 'Genesis', 1, 3, 'God spoke, and light appeared.'),
(4, 'Genesis', 1, 4, 'The light pleased God, and he kept it apart from the dark.'),
(5, 'Genesis', 1, 5, 'He named the light day and the darkness night. Evening passed, morning came, and that was the first day.'),
(6, 'Genesis', 2, 1, 'So the sky and the land and all that fills them were complete.'),
(7, 'Genesis', 2, 2, 'By the seventh day God had finished his work, and he rested.'),
(8, 'Genesis', 2, 3, 'God blessed the seventh day and set it apart as holy.'),
(9, 'Genesis', 2, 4, 'The Lord God shaped a man from the dust and breathed life into him.'),
(10, 'Genesis', 3, 1, 'Of all the creatures of the field, the serpent was the slyest.'),
(11, 'Genesis', 3, 2, 'The woman took some of the fruit and ate it, and she gave some to her husband.'),
(12, 'Genesis', 3, 3, 'God told the serpent that a child of the woman would crush its head, while it would strike his heel.'),
(13, 'Genesis', 3, 4, 'So the Lord God sent the man out of the garden of Eden.'),
(14, 'Isaiah', 1, 1, 'This is what Isaiah son of Amoz saw about Judah and Jerusalem.'),
(15, 'Isaiah', 1, 2, 'The Lord calls his people to come and talk the matter through with him.'),
(16, 'Isaiah', 1, 3, 'The Lord himself will give a sign: a young woman will have a son and name him Immanuel.'),
(17, 'Isaiah', 2, 1, 'The prophet tells of a child born for the people, a son who will carry the rule on his shoulders.'),
(18, 'Isaiah', 2, 2, 'He is given names such as Wonderful Counselor and Prince of Peace, and his peace will have no end.'),
(19, 'Isaiah', 2, 3, 'The servant is wounded because of the wrongs of others, and his wounds bring them healing.'),
(20, 'Isaiah', 2, 4, 'He keeps silent, like a lamb that is led away.'),
(21, 'Micah', 1, 1, 'The word of the Lord came to Micah of Moresheth in the days of the kings of Judah.'),
(22, 'Micah', 1, 2, 'All peoples are told to listen, for the Lord is coming out of his dwelling place.'),
(23, 'Micah', 1, 3, 'The mountains melt under his steps like wax near a fire.'),
(24, 'Micah', 2, 1, 'From little Bethlehem will come a ruler for Israel, whose beginnings are from long ago.'),
(25, 'Micah', 2, 2, 'He will stand firm and care for his flock in the strength of the Lord.'),
(26, 'Micah', 2, 3, 'What the Lord wants is simple: be fair, be kind, and walk with your God without pride.'),
(27, 'Matthew', 1, 1, 'This is the family record of Jesus the Messiah, son of David, son of Abraham.'),
(28, 'Matthew', 1, 2, 'Mary was engaged to Joseph, and before they married she was found to be expecting a child by the Holy Spirit.'),
(29, 'Matthew', 1, 3, 'An angel told Joseph in a dream not to be afraid to take Mary as his wife.'),
(30, 'Matthew', 1, 4, 'Jesus was born in Bethlehem of Judea while Herod was king.'),
(31, 'Matthew', 1, 5, 'Wise men from the east followed a star until it stopped over the place where the child was.'),
(32, 'Matthew', 1, 6, 'They knelt before him and opened their gifts of gold, incense and myrrh.'),
(33, 'Matthew', 2, 1, 'Jesus came from Galilee to the Jordan so that John would baptize him.'),
(34, 'Matthew', 2, 2, 'As he came up from the water, the Spirit of God came down on him like a dove.'),
(35, 'Matthew', 2, 3, 'A voice from heaven said that this was his dear Son, who pleased him well.'),
(36, 'Matthew', 2, 4, 'He called to two fishermen, <J>Come with me, and instead of fish you will gather people.</J>'),
(37, 'Matthew', 2, 5, 'Two blind men followed him, calling out for mercy.'),
(38, 'Matthew', 2, 6, 'He touched their eyes and said, <J>Because you trusted me, it will be done for you.</J> And they could see.'),
(39, 'Matthew', 3, 1, 'When Jesus saw the large crowd, he felt for them and healed those who were sick.'),
(40, 'Matthew', 3, 2, 'He took the five loaves and the two fish, looked up to heaven and blessed them.'),
(41, 'Matthew', 3, 3, 'Everyone ate as much as they wanted, and twelve baskets of pieces were left. About five thousand men had eaten.'),
(42, 'Matthew', 3, 4, 'Another time he fed four thousand men with seven loaves and a few small fish.'),
(43, 'Matthew', 3, 5, 'At noon darkness covered the land, and Jesus gave up his spirit on the cross.'),
(44, 'Matthew', 3, 6, 'The angel told the women that Jesus was not there, for he had risen as he said.'),
(45, 'Matthew', 3, 7, 'He told them a story: <J>A farmer went out to sow, and the seed that fell on good soil gave a rich crop.</J>'),
(46, 'Matthew', 3, 8, '<J>Go and make disciples in every nation, and know that I am with you every day.</J>'),
(47, 'Mark', 1, 1, 'Here begins the good news about Jesus the Messiah, the Son of God.'),
(48, 'Mark', 1, 2, 'John was baptizing in the wilderness and calling people to turn back to God.'),
(49, 'Mark', 1, 3, 'In those days Jesus came from Nazareth and was baptized by John in the Jordan.'),
(50, 'Mark', 1, 4, 'He saw the sky torn open and the Spirit coming down on him.'),
(51, 'Mark', 1, 5, '<J>The time is here, and God''s kingdom has come near. Turn around and trust the good news.</J>'),
(52, 'Mark', 2, 1, '<J>Listen. A farmer went out to plant his seed.</J>'),
(53, 'Mark', 2, 2, '<J>Some seed landed on good ground, and it grew and gave thirty, sixty and a hundred times as much.</J>'),
(54, 'Mark', 2, 3, 'With five loaves and two fish he fed five thousand men, and all had enough.'),
(55, 'Mark', 2, 4, 'Later, with seven loaves, he fed about four thousand people.'),
(56, 'Mark', 2, 5, 'At Bethsaida he laid his hands on a blind man, and the man saw everything clearly.'),
(57, 'Mark', 3, 1, 'They brought Jesus to Golgotha, the place of the skull, and crucified him.'),
(58, 'Mark', 3, 2, 'The curtain of the temple was split in two from top to bottom.'),
(59, 'Mark', 3, 3, 'Early on the first day of the week the women found that the large stone had been rolled back.'),
(60, 'Mark', 3, 4, '<J>Go into the whole world and tell the good news to everyone.</J>'),
(61, 'Luke', 1, 1, 'Many have set out to write an orderly account of what took place among us.'),
(62, 'Luke', 1, 2, 'God sent the angel Gabriel to a young woman in Nazareth named Mary.'),
(63, 'Luke', 1, 3, 'Joseph went up with Mary to Bethlehem, the town of David, to be registered.'),
(64, 'Luke', 1, 4, 'There she gave birth to her first son and laid him in a manger, because the inn had no room.'),
(65, 'Luke', 1, 5, 'Shepherds heard the news from an angel and hurried off to find the baby.'),
(66, 'Luke', 2, 1, 'When all the people were being baptized, Jesus was baptized as well, and heaven opened.'),
(67, 'Luke', 2, 2, '<J>A man going down from Jerusalem to Jericho was attacked by robbers and left half dead.</J>'),
(68, 'Luke', 2, 3, '<J>A Samaritan came by, felt pity for him, bandaged his wounds and took care of him.</J>'),
(69, 'Luke', 2, 4, '<J>Now you go and act the same way.</J>'),
(70, 'Luke', 2, 5, 'He fed a crowd of about five thousand, and the leftovers filled twelve baskets.'),
(71, 'Luke', 3, 1, '<J>If one of you had a hundred sheep and lost one, would he not search for it until he found it?</J>'),
(72, 'Luke', 3, 2, 'At the place called the Skull they crucified him between two criminals.'),
(73, 'Luke', 3, 3, 'He asked the Father to forgive the men who nailed him there.'),
(74, 'Luke', 3, 4, 'On the first day of the week the women found the stone rolled away and the tomb empty.'),
(75, 'Luke', 3, 5, 'At Emmaus the two disciples knew him when he broke the bread.'),
(76, 'John', 1, 1, 'Before the world began, the Word was there with God, and the Word was God.'),
(77, 'John', 1, 2, 'Everything came into being through him.'),
(78, 'John', 1, 3, 'John saw Jesus coming and said, Look, here is the Lamb of God.'),
(79, 'John', 1, 4, 'John said he had seen the Spirit come down from heaven like a dove and stay on him.'),
(80, 'John', 1, 5, 'At a wedding in Cana Jesus turned water into wine, the first of his signs.'),
(81, 'John', 2, 1, 'A Pharisee named Nicodemus, a leader of the people, came to Jesus at night.'),
(82, 'John', 2, 2, '<J>No one sees the kingdom of God without being born from above.</J>'),
(83, 'John', 2, 3, '<J>God loved the world so much that he gave his only Son, so that all who trust him may live for ever.</J>'),
(84, 'John', 2, 4, 'A boy had five barley loaves and two small fish, and with them Jesus fed five thousand.'),
(85, 'John', 2, 5, 'He made mud, put it on the eyes of a man born blind, and the man washed and came back seeing.'),
(86, 'John', 3, 1, 'Carrying his own cross, he went out to the place of the Skull.'),
(87, 'John', 3, 2, '<J>It is finished.</J> Then he bowed his head and gave up his spirit.'),
(88, 'John', 3, 3, 'Early on the first day of the week Mary Magdalene saw that the stone had been taken away.'),
(89, 'John', 3, 4, 'Jesus stood among them and said, <J>Peace to you.</J> He showed them his hands and his side.');

UPDATE niv SET numchapters = (SELECT max(b.chapter) FROM niv AS b WHERE b.book = niv.book);

-- ids 1..561, each on one of the niv verses in turn (the app picks an id from 1 to 561 at random)
INSERT INTO verseofday (id, book, chapter, verse, issent, isfave)
WITH RECURSIVE seq(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM seq WHERE n < 561)
SELECT seq.n, niv.book, niv.chapter, niv.verse, '', 0
FROM seq JOIN niv ON niv.id = (seq.n - 1) % (SELECT count(*) FROM niv) + 1;

INSERT INTO reading (id, book, topic, chapter, verse, isfave) VALUES
(1, 'John', 'Love', 2, 3, 0),
(2, 'Luke', 'Love', 2, 3, 0),
(3, 'Luke', 'Love', 2, 4, 0),
(4, 'Micah', 'Love', 2, 3, 0),
(5, 'Matthew', 'Faith', 2, 6, 0),
(6, 'Mark', 'Faith', 1, 5, 0),
(7, 'John', 'Faith', 2, 2, 0),
(8, 'Isaiah', 'Hope', 2, 1, 0),
(9, 'Micah', 'Hope', 2, 1, 0),
(10, 'Matthew', 'Hope', 3, 6, 0),
(11, 'John', 'Peace', 3, 4, 0),
(12, 'Isaiah', 'Peace', 2, 2, 0),
(13, 'Matthew', 'Peace', 3, 8, 0);

INSERT INTO stories (id, title, book, chapter, verse, lastverse, isfave) VALUES
(1, 'The Creation', 'Genesis', 1, 1, 5, 0),
(2, 'The Birth of Jesus', 'Luke', 1, 2, 5, 0),
(3, 'Nicodemus Visits Jesus', 'John', 2, 1, 3, 0),
(4, 'The Good Samaritan', 'Luke', 2, 2, 4, 0),
(5, 'Feeding the Five Thousand', 'Matthew', 3, 1, 3, 0);

INSERT INTO bookchapter (id, book, chapter) VALUES (123, 'Genesis', 1);

INSERT INTO harmony (id, tableno, heading, incidentno, refs) VALUES
(1, 1, 'The birth of Jesus', 1, 'Matthew 1:4, Luke 1:3-4'),
(2, 1, 'Wise men and shepherds visit', 2, 'Matthew 1:5-6, Luke 1:5'),
(3, 2, 'John baptizes Jesus', 3, 'Matthew 2:1-3, Mark 1:3-4, Luke 2:1, John 1:3-4'),
(4, 3, 'Water turned into wine at Cana', 4, 'John 1:5'),
(5, 3, 'Nicodemus comes at night', 5, 'John 2:1-3'),
(6, 4, 'Feeding the five thousand', 6, 'Matthew 3:1-3, Mark 2:3, Luke 2:5, John 2:4'),
(7, 4, 'Two blind men healed', 7, 'Matthew 2:5-6'),
(8, 5, 'Feeding the four thousand', 8, 'Matthew 3:4, Mark 2:4'),
(9, 5, 'A blind man healed at Bethsaida', 9, 'Mark 2:5'),
(10, 6, 'The good Samaritan', 10, 'Luke 2:2-4'),
(11, 6, 'A man born blind receives his sight', 11, 'John 2:5'),
(12, 7, 'The crucifixion', 12, 'Matthew 3:5, Mark 3:1-2, Luke 3:2-3, John 3:1-2'),
(13, 8, 'The resurrection', 13, 'Matthew 3:6, Mark 3:3, Luke 3:4, John 3:3'),
(14, 8, 'Jesus appears and sends out his disciples', 14, 'Matthew 3:8, Mark 3:4, Luke 3:5, John 3:4');

INSERT INTO harmonyref (id, incidentno, book, chapter, versestart, verseend) VALUES
(1, 1, 'Matthew', 1, 4, 0),
(2, 1, 'Luke', 1, 3, 4),
(3, 2, 'Matthew', 1, 5, 6),
(4, 2, 'Luke', 1, 5, 0),
(5, 3, 'Matthew', 2, 1, 3),
(6, 3, 'Mark', 1, 3, 4),
(7, 3, 'Luke', 2, 1, 0),
(8, 3, 'John', 1, 3, 4),
(9, 4, 'John', 1, 5, 0),
(10, 5, 'John', 2, 1, 3),
(11, 6, 'Matthew', 3, 1, 3),
(12, 6, 'Mark', 2, 3, 0),
(13, 6, 'Luke', 2, 5, 0),
(14, 6, 'John', 2, 4, 0),
(15, 7, 'Matthew', 2, 5, 6),
(16, 8, 'Matthew', 3, 4, 0),
(17, 8, 'Mark', 2, 4, 0),
(18, 9, 'Mark', 2, 5, 0),
(19, 10, 'Luke', 2, 2, 4),
(20, 11, 'John', 2, 5, 0),
(21, 12, 'Matthew', 3, 5, 0),
(22, 12, 'Mark', 3, 1, 2),
(23, 12, 'Luke', 3, 2, 3),
(24, 12, 'John', 3, 1, 2),
(25, 13, 'Matthew', 3, 6, 0),
(26, 13, 'Mark', 3, 3, 0),
(27, 13, 'Luke', 3, 4, 0),
(28, 13, 'John', 3, 3, 0),
(29, 14, 'Matthew', 3, 8, 0),
(30, 14, 'Mark', 3, 4, 0),
(31, 14, 'Luke', 3, 5, 0),
(32, 14, 'John', 3, 4, 0);

INSERT INTO eastons (id, number, startswith, term, definition) VALUES
(1, 1, 'A', 'Abba', 'An Aramaic word for father, used by Jesus when he prayed.'),
(2, 2, 'A', 'Altar', 'A raised place where sacrifices and gifts were offered to God.'),
(3, 3, 'B', 'Baptism', 'Washing with water as a sign of being made clean and of joining the people of God.'),
(4, 4, 'B', 'Bethlehem', 'A small town south of Jerusalem, the home of David and the place where Jesus was born.'),
(5, 5, 'C', 'Cana', 'A village of Galilee where Jesus turned water into wine.'),
(6, 6, 'C', 'Covenant', 'A solemn agreement that binds two sides, used of the promises God made to his people.'),
(7, 7, 'D', 'Disciple', 'A learner who follows a teacher and takes up his teaching.'),
(8, 8, 'E', 'Eden', 'The garden where God placed the first man and woman.'),
(9, 9, 'E', 'Emmanuel', 'A name given to the promised child, meaning God with us.');

INSERT INTO hitchcocks (id, name, meaning) VALUES
(1, 'Aaron', 'a teacher, lofty'),
(2, 'Abel', 'breath, vanity'),
(3, 'Abraham', 'father of a great many'),
(4, 'Benjamin', 'son of the right hand'),
(5, 'Bethlehem', 'house of bread'),
(14, 'Caleb', 'wholehearted'),
(6, 'Daniel', 'God is my judge'),
(7, 'David', 'beloved'),
(8, 'Emmanuel', 'God with us'),
(9, 'Elijah', 'my God is the Lord'),
(10, 'Jesus', 'the Lord saves'),
(11, 'John', 'the Lord is gracious'),
(12, 'Mary', 'bitterness'),
(13, 'Peter', 'a rock or stone');

INSERT INTO messiah (id, title, text) VALUES
(1, 'Born of a young woman', 'The prophet said that a young woman would have a son called Immanuel.'),
(2, 'Born in Bethlehem', 'A ruler for Israel would come from the small town of Bethlehem.'),
(3, 'The child of the woman', 'The first promise: a child of the woman would defeat the serpent.'),
(4, 'Wounded for others', 'The servant would suffer and be wounded for the wrongs of others.');

INSERT INTO oldrefs (id, messid, book, chapter, versestart, verseend, yearsbefore) VALUES
(1, 1, 'Isaiah', 1, 3, 0, 700),
(2, 2, 'Micah', 2, 1, 2, 700),
(3, 3, 'Genesis', 3, 3, 0, 4000),
(4, 4, 'Isaiah', 2, 3, 4, 700);

INSERT INTO fulfil (id, messid, book, chapter, versestart, verseend) VALUES
(1, 1, 'Matthew', 1, 2, 3),
(2, 1, 'Luke', 1, 2, 0),
(3, 2, 'Matthew', 1, 4, 0),
(4, 2, 'Luke', 1, 3, 4),
(5, 3, 'John', 3, 1, 2),
(6, 4, 'Mark', 3, 1, 2),
(7, 4, 'Luke', 3, 2, 0);

INSERT INTO events (id, title) VALUES
(1, 'The Creation'),
(2, 'The Fall'),
(3, 'The Birth of Jesus'),
(4, 'The Baptism of Jesus'),
(5, 'The Resurrection');

-- more events, so that the events list is longer than a screen and its position can be restored
INSERT INTO events (id, title)
WITH RECURSIVE seq(n) AS (SELECT 6 UNION ALL SELECT n + 1 FROM seq WHERE n < 60)
SELECT n, 'Sample event ' || n FROM seq;

INSERT INTO evref (id, evtid, book, chapter, versestart, verseend) VALUES
(1, 1, 'Genesis', 1, 1, 5),
(2, 1, 'Genesis', 2, 1, 3),
(3, 2, 'Genesis', 3, 1, 2),
(4, 2, 'Genesis', 3, 4, 0),
(5, 3, 'Matthew', 1, 4, 0),
(6, 3, 'Luke', 1, 3, 5),
(7, 4, 'Mark', 1, 3, 4),
(8, 4, 'John', 1, 3, 4),
(9, 5, 'Matthew', 3, 6, 0),
(10, 5, 'John', 3, 3, 4);

INSERT INTO Miracle (id, number, title, subtitle, page, text) VALUES
(1, 1, 'Water Turned into Wine', 'Power over nature', 1, 'At a wedding in Cana the wine ran out, and Jesus had the servants fill the jars with water.'),
(2, 2, 'The Nobleman''s Son', 'Healing', 2, 'An official begged Jesus to come before his son died, and the boy was healed that same hour.'),
(3, 3, 'Invalid at Bethesda', 'Healing', 3, 'A man who had lain by the pool for many years was told to pick up his mat and walk.'),
(4, 4, 'The Great Fish Catch', 'Power over nature', 4, 'After a night of empty nets the fishermen let them down again and could hardly haul them in.'),
(5, 5, 'The Demoniac in the Synagogue', 'Power over demons', 5, 'In the synagogue at Capernaum Jesus ordered an evil spirit to leave a man, and it left him.'),
(6, 6, 'Peter''s Mother-in-law', 'Healing', 6, 'Jesus took the hand of Peter''s mother-in-law, her fever left, and she got up to serve them.'),
(7, 7, 'The First Healing of Leprosy', 'Healing', 7, 'A man with leprosy knelt before Jesus, who touched him and made him clean.'),
(8, 8, 'A Paralytic Lowered through the Roof', 'Healing', 8, 'Friends let a paralysed man down through a roof, and Jesus forgave him and made him walk.'),
(9, 9, 'The Man With a Withered Hand', 'Healing', 9, 'On the Sabbath Jesus told a man to stretch out his shriveled hand, and it was made whole.'),
(10, 10, 'The Centurion''s Servant', 'Healing', 10, 'A Roman officer trusted Jesus to heal his servant from a distance, and the servant recovered.'),
(11, 11, 'Two Blind Men', 'Healing', 11, 'Two blind men asked for mercy, and Jesus touched their eyes and they could see.'),
(12, 12, 'A Dumb Demoniac', 'Power over demons', 12, 'Jesus drove a demon out of a man who could not speak, and the man began to talk.'),
(13, 13, 'The Widow''s Son at Nain', 'Raising the dead', 13, 'Jesus stopped a funeral at Nain and gave a widow her only son back alive.'),
(14, 14, 'A Blind and Dumb Demoniac', 'Power over demons', 14, 'A man held by a demon, blind and unable to speak, was freed and could see and talk.'),
(15, 15, 'The Storm on the Lake', 'Power over nature', 15, 'Jesus woke in the boat and ordered the wind and the waves to be still, and they calmed.'),
(16, 16, 'The Demoniacs of Gadara', 'Power over demons', 16, 'Jesus sent the demons out of two men into a herd of pigs that rushed into the lake.'),
(17, 17, 'The Invalid Woman', 'Healing', 17, 'A woman who had bled for twelve years touched his cloak in the crowd and was healed.'),
(18, 18, 'Jairus'' Daughter', 'Raising the dead', 18, 'Jesus took the hand of the synagogue leader''s dead daughter, and she rose up.'),
(19, 19, 'Feeding the Five Thousands', 'Power over nature', 19, 'Jesus fed a crowd of thousands with five loaves and two fish, and food was left over.'),
(20, 20, 'Jesus Walks on the Water', 'Power over nature', 20, 'In the night Jesus came to his disciples walking across the lake.'),
(21, 21, 'The Syrophoenician Woman''s Daughter', 'Power over demons', 21, 'A foreign mother kept asking for help, and Jesus freed her daughter from a demon.'),
(22, 22, 'The Deaf-mute of Decapolis', 'Healing', 22, 'Jesus touched the ears and tongue of a deaf man, and he could hear and speak plainly.'),
(23, 23, 'Feeding the Four Thousand', 'Power over nature', 23, 'With seven loaves and a few fish Jesus fed a crowd of four thousand.'),
(24, 24, 'The Blind Man Near Bethsaida', 'Healing', 24, 'Jesus laid his hands on a blind man twice, and the man saw clearly.'),
(25, 25, 'The Demon-possessed Boy', 'Power over demons', 25, 'The disciples could not help a boy thrown about by a spirit, but Jesus drove it out.'),
(26, 26, 'The Temple Half Shekel', 'Power over nature', 26, 'Peter found a coin in the mouth of a fish to pay the temple tax.'),
(27, 27, 'The Man Born Blind', 'Healing', 27, 'Jesus put mud on the eyes of a man blind from birth, and he washed and could see.'),
(28, 28, 'The Crippled Woman', 'Healing', 28, 'A woman bent over for eighteen years stood up straight when Jesus laid his hands on her.'),
(29, 29, 'The Man With Dropsy', 'Healing', 29, 'At a meal on the Sabbath Jesus healed a man whose body was swollen.'),
(30, 30, 'The Raising of Lazarus', 'Raising the dead', 30, 'Jesus called Lazarus out of the tomb four days after he had died.'),
(31, 31, 'The Ten Lepers', 'Healing', 31, 'Ten men with leprosy were healed on their way, but only one came back to give thanks.'),
(32, 32, 'Blind Bartimaeus (Two Blind Men)', 'Healing', 32, 'A blind beggar near Jericho shouted for Jesus until he was called, and he received his sight.'),
(33, 33, 'The Fruitless Fig Tree', 'Power over nature', 33, 'Jesus spoke against a fig tree that had leaves but no fruit, and it withered.'),
(34, 34, 'Malchus'' Ear', 'Healing', 34, 'When a servant''s ear was cut off at the arrest, Jesus touched it and healed him.'),
(35, 35, 'Second Great Catch of Fish', 'Power over nature', 35, 'After the resurrection Jesus told the disciples where to cast the net, and it filled with fish.');

INSERT INTO MiraRef (id, mmum, book, chapter, versestart, verseend) VALUES
(1, 1, 'John', 1, 5, 0),
(2, 2, 'Matthew', 3, 1, 3),
(3, 2, 'Mark', 2, 3, 0),
(4, 2, 'Luke', 2, 5, 0),
(5, 2, 'John', 2, 4, 0),
(6, 3, 'Matthew', 2, 5, 6),
(7, 3, 'Mark', 2, 5, 0),
(8, 3, 'John', 2, 5, 0),
(9, 4, 'Matthew', 3, 4, 0),
(10, 4, 'Mark', 2, 4, 0),
(11, 5, 'Mark', 1, 2, 3),
(12, 5, 'Luke', 1, 3, 0),
(13, 6, 'Mark', 1, 4, 0),
(14, 6, 'Luke', 1, 4, 0),
(15, 7, 'Matthew', 1, 2, 0),
(16, 7, 'Mark', 1, 5, 0),
(17, 8, 'Mark', 2, 1, 2),
(18, 8, 'Luke', 2, 1, 0),
(19, 9, 'Mark', 3, 1, 0),
(20, 9, 'Matthew', 3, 2, 0),
(21, 10, 'Matthew', 1, 3, 0),
(22, 10, 'Luke', 3, 2, 0),
(23, 11, 'Matthew', 2, 5, 6),
(24, 12, 'Matthew', 3, 1, 0),
(25, 13, 'Luke', 2, 3, 0),
(26, 14, 'Matthew', 3, 3, 0),
(27, 14, 'Luke', 3, 1, 0),
(28, 15, 'Mark', 2, 2, 0),
(29, 15, 'Luke', 1, 2, 0),
(30, 16, 'Matthew', 2, 1, 0),
(31, 16, 'Mark', 3, 2, 0),
(32, 17, 'Mark', 2, 3, 0),
(33, 17, 'Luke', 3, 3, 0),
(34, 18, 'Mark', 2, 4, 5),
(35, 18, 'Luke', 3, 4, 0),
(36, 19, 'Matthew', 3, 1, 3),
(37, 19, 'John', 2, 4, 0),
(38, 20, 'Matthew', 2, 2, 0),
(39, 20, 'John', 3, 1, 0),
(40, 21, 'Mark', 3, 3, 0),
(41, 21, 'Matthew', 1, 6, 0),
(42, 22, 'Mark', 3, 4, 0),
(43, 23, 'Matthew', 3, 4, 0),
(44, 23, 'Mark', 2, 4, 0),
(45, 24, 'Mark', 2, 5, 0),
(46, 25, 'Mark', 1, 1, 0),
(47, 25, 'Luke', 2, 4, 0),
(48, 26, 'Matthew', 3, 5, 0),
(49, 27, 'John', 2, 5, 0),
(50, 28, 'Luke', 2, 5, 0),
(51, 29, 'Luke', 1, 1, 0),
(52, 30, 'John', 1, 1, 2),
(53, 31, 'Luke', 3, 5, 0),
(54, 32, 'Mark', 1, 5, 0),
(55, 32, 'Matthew', 3, 6, 0),
(56, 33, 'Matthew', 3, 7, 0),
(57, 33, 'Mark', 3, 1, 0),
(58, 34, 'Luke', 3, 2, 3),
(59, 34, 'John', 3, 2, 0),
(60, 35, 'John', 3, 3, 4);

INSERT INTO parable (id, theme, listno, bookname, f_ref, parserlevel, subtitle) VALUES
(1, 'truth', 1, 'The Sower', 'Matthew 3:7', 1, 'Seed falling on different ground shows how people take in the word.'),
(2, 'fellow', 2, 'The Good Samaritan', 'Luke 2:2-4', 1, 'A stranger shows what it means to love a neighbor.'),
(3, 'divine', 3, 'The Lost Sheep', 'Luke 3:1', 1, 'The shepherd goes after the one sheep that is lost.'),
(4, 'final', 4, 'The Weeds', 'Matthew 1:1-2', 1, 'Weeds grow among the wheat until the harvest, when the two are sorted.'),
(5, 'transform', 5, 'The Mustard Seed', 'Matthew 1:3', 1, 'The smallest seed grows into a plant big enough for birds to rest in.'),
(6, 'transform', 6, 'The Yeast', 'Matthew 1:4', 1, 'A little yeast works its way through the whole batch of dough.'),
(7, 'present', 7, 'The Hidden Treasure', 'Matthew 1:5', 1, 'A man sells all he has to buy the field where treasure lies buried.'),
(8, 'present', 8, 'The Pearl', 'Matthew 1:6', 1, 'A merchant gives up everything for one pearl of great value.'),
(9, 'final', 9, 'The Net', 'Matthew 2:1-2', 1, 'A net gathers every kind of fish, and the good are kept apart from the bad.'),
(10, 'truth', 10, 'The New and Old Treasures', 'Matthew 2:3', 1, 'A teacher of the kingdom brings out both new things and old from his store.'),
(11, 'fellow', 11, 'The Unforgiving Servant', 'Matthew 2:4-5', 1, 'A servant forgiven a huge debt refuses to forgive a small one.'),
(12, 'divine', 12, 'The Workers in the Vineyard', 'Matthew 2:6', 1, 'Workers hired late in the day get the same pay as those hired early.'),
(13, 'transform', 13, 'The Two Sons', 'Matthew 3:1', 1, 'One son says no but goes to work, the other says yes but never goes.'),
(14, 'plan', 14, 'The Tenants', 'Matthew 3:2-3', 1, 'Tenants reject the owner''s servants and even kill his son.'),
(15, 'plan', 15, 'The Wedding Banquet', 'Matthew 3:4', 1, 'When the invited guests refuse, the king fills his feast with others.'),
(16, 'return', 16, 'The Fig Tree', 'Matthew 3:5', 1, 'New leaves on the fig tree show that summer is near.'),
(17, 'return', 17, 'The Faithful Servant', 'Matthew 3:6', 1, 'The servant found doing his work when the master comes home is rewarded.'),
(18, 'return', 18, 'The Ten Virgins', 'Matthew 3:7', 1, 'Five bridesmaids bring extra oil and are ready when the groom arrives.'),
(19, 'present', 19, 'The Talents', 'Matthew 3:8', 1, 'Servants are trusted with money and must give account of how they used it.'),
(20, 'final', 20, 'The Sheep and the Goats', 'Matthew 3:7-8', 1, 'The king separates people by how they treated those in need.'),
(21, 'transform', 21, 'The Growing Seed', 'Mark 1:1-2', 1, 'Seed grows by itself night and day while the farmer sleeps.'),
(22, 'return', 22, 'The Watchful Doorkeeper', 'Mark 1:3', 1, 'The doorkeeper stays awake because he does not know when the owner will return.'),
(23, 'divine', 23, 'The Two Debtors', 'Luke 1:1', 1, 'The one forgiven the larger debt loves the lender more.'),
(24, 'prayer', 24, 'The Friend at Midnight', 'Luke 1:2-3', 1, 'A friend keeps knocking at night until he is given bread.'),
(25, 'present', 25, 'The Rich Fool', 'Luke 1:4', 1, 'A rich man builds bigger barns but his life ends that very night.'),
(26, 'return', 26, 'The Watchful Servants', 'Luke 1:5', 1, 'Servants keep their lamps burning as they wait for their master.'),
(27, 'final', 27, 'The Barren Fig Tree', 'Luke 2:1', 1, 'A fruitless tree is given one more year of care before it is cut down.'),
(28, 'plan', 28, 'The Great Banquet', 'Luke 2:5', 1, 'When the guests make excuses, the host invites the poor and the lame.'),
(29, 'present', 29, 'The Tower and the King', 'Luke 3:3', 1, 'A builder and a king count the cost before they begin.'),
(30, 'divine', 30, 'The Lost Coin', 'Luke 3:2', 1, 'A woman sweeps the house until she finds her lost coin.'),
(31, 'divine', 31, 'The Lost Son', 'Luke 3:4-5', 1, 'A father runs to welcome home the son who wasted everything.'),
(32, 'present', 32, 'The Shrewd Manager', 'Luke 1:3', 1, 'A dishonest manager acts cleverly to secure his future.'),
(33, 'final', 33, 'The Rich Man and Lazarus', 'Luke 2:3', 1, 'After death a rich man and a poor beggar find their places reversed.'),
(34, 'humility', 34, 'The Servant''s Duty', 'Luke 1:2', 1, 'A servant who does what he is told has only done his duty.'),
(35, 'prayer', 35, 'The Persistent Widow', 'Luke 2:4', 1, 'A widow keeps asking an unjust judge until he gives her justice.'),
(36, 'humility', 36, 'The Pharisee and the Tax Collector', 'Luke 3:5', 1, 'The man who humbly asks for mercy goes home right with God.'),
(37, 'return', 37, 'The Ten Minas', 'Luke 1:5', 1, 'A nobleman returns and asks his servants what they did with his money.'),
(38, 'truth', 38, 'The Lamp under a Bowl', 'Mark 1:4', 1, 'A lamp is meant to be put on a stand, not hidden.'),
(39, 'transform', 39, 'New Cloth on Old Garment', 'Mark 1:5', 1, 'A new patch sewn on an old coat tears it further.'),
(40, 'transform', 40, 'New Wine in Old Wineskins', 'Mark 3:3', 1, 'New wine needs new wineskins, or both are lost.');

INSERT INTO ParaRef (id, pnum, book, chapter, verse, endverse) VALUES
(1, 1, 'Matthew', 3, 7, 0),
(2, 1, 'Mark', 2, 1, 2),
(3, 2, 'Luke', 2, 2, 4),
(4, 3, 'Luke', 3, 1, 0),
(5, 4, 'Matthew', 1, 1, 2),
(6, 5, 'Matthew', 1, 3, 0),
(7, 5, 'Mark', 2, 3, 0),
(8, 6, 'Matthew', 1, 4, 0),
(9, 6, 'Luke', 1, 1, 0),
(10, 7, 'Matthew', 1, 5, 0),
(11, 8, 'Matthew', 1, 6, 0),
(12, 9, 'Matthew', 2, 1, 2),
(13, 10, 'Matthew', 2, 3, 0),
(14, 11, 'Matthew', 2, 4, 5),
(15, 12, 'Matthew', 2, 6, 0),
(16, 13, 'Matthew', 3, 1, 0),
(17, 14, 'Matthew', 3, 2, 3),
(18, 14, 'Mark', 3, 1, 0),
(19, 15, 'Matthew', 3, 4, 0),
(20, 16, 'Matthew', 3, 5, 0),
(21, 16, 'Mark', 3, 2, 0),
(22, 17, 'Matthew', 3, 6, 0),
(23, 17, 'Luke', 1, 2, 0),
(24, 18, 'Matthew', 3, 7, 0),
(25, 19, 'Matthew', 3, 8, 0),
(26, 20, 'Matthew', 3, 7, 8),
(27, 21, 'Mark', 1, 1, 2),
(28, 22, 'Mark', 1, 3, 0),
(29, 23, 'Luke', 1, 1, 0),
(30, 24, 'Luke', 1, 2, 3),
(31, 25, 'Luke', 1, 4, 0),
(32, 26, 'Luke', 1, 5, 0),
(33, 27, 'Luke', 2, 1, 0),
(34, 28, 'Luke', 2, 5, 0),
(35, 29, 'Luke', 3, 3, 0),
(36, 30, 'Luke', 3, 2, 0),
(37, 31, 'Luke', 3, 4, 5),
(38, 32, 'Luke', 1, 3, 0),
(39, 33, 'Luke', 2, 3, 0),
(40, 34, 'Luke', 1, 2, 0),
(41, 35, 'Luke', 2, 4, 0),
(42, 36, 'Luke', 3, 5, 0),
(43, 37, 'Luke', 1, 5, 0),
(44, 38, 'Mark', 1, 4, 0),
(45, 39, 'Mark', 1, 5, 0),
(46, 40, 'Mark', 3, 3, 0),
(47, 40, 'Luke', 3, 5, 0);

INSERT INTO ussher (id, heading, start, "end", reference, text, year, sequencenum) VALUES
(1, 'The Creation', 1, 710, 'Genesis 1:1', 'At the start of the first year of the world God made the heavens and the earth.', '4004 BC', 1),
(2, 'The Creation', 1, 710, 'Genesis 1:3', 'On the first day God made light and divided it from the darkness.', '4004 BC', 2),
(3, 'The Creation', 1, 710, 'Genesis 2:2', 'On the seventh day God rested from all his work.', '4004 BC', 3),
(4, 'The Birth of Christ', 4000, 4709, 'Luke 1:2', 'The angel Gabriel was sent to Mary in Nazareth.', '5 BC', 1),
(5, 'The Birth of Christ', 4000, 4709, 'Luke 1:4', 'Jesus was born in Bethlehem and laid in a manger.', '5 BC', 2),
(6, 'The Birth of Christ', 4000, 4709, 'Matthew 1:5', 'Wise men from the east came, led by a star.', '5 BC', 3);
